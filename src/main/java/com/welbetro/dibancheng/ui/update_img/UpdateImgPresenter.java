/*
 * Runs the two-step upload. uploadImage posts the image as a Base64 data URL and hands the
 * returned bean to the view. submitOrderImage posts that URL with the order id, remark, tag and a
 * fixed flag "sub". Both tag their request with the presenter, pass true to BaseCallback, and
 * report a server-side failure through showError with the server's info text.
 */
package com.welbetro.dibancheng.ui.update_img;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.welbetro.dibancheng.bean.BaseResponse;
import com.welbetro.dibancheng.bean.OtherResponse;
import com.welbetro.dibancheng.bean.UpdateImgBean;
import com.welbetro.dibancheng.net2.BaseCallback;
import com.welbetro.dibancheng.ui.base.BasePresenter;
import com.welbetro.dibancheng.utils.ResponseUtils;

public class UpdateImgPresenter extends BasePresenter<UpdateImgView> {

    public void uploadImage(String imgBase64) {
        PostRequest<BaseResponse<UpdateImgBean>> request = OkGo.<BaseResponse<UpdateImgBean>>post("https://m.mall.example/UserApi/login/upload_img")
                .tag(this)
                .params("val", "data:image/png;base64," + imgBase64);

        request.execute(new BaseCallback<BaseResponse<UpdateImgBean>>(view, true) {
            @Override
            public void onSuccess(Response<BaseResponse<UpdateImgBean>> response) {
                if (ResponseUtils.isSuccess(response.body().status)) {
                    // The activity reads url from this bean to decide its next step.
                    UpdateImgPresenter.this.view.onImageUploaded(response.body().data);
                } else {
                    UpdateImgPresenter.this.view.showError(response.body().info);
                }
            }
        });

    }

    public void submitOrderImage(String orderId, String imgUrl, String remark, String tag) {
        // OtherResponse is read only for status and info; no payload is used.
        PostRequest<OtherResponse> request = OkGo.<OtherResponse>post("https://m.mall.example/MallApi/Order/upload_xx")
                .tag(this)
                .params("orderid", orderId)
                .params("huizhidan", imgUrl)
                .params("remark", remark)
                .params("flag", "sub")
                .params("tag", tag);
        request.execute(new BaseCallback<OtherResponse>(view, true) {
            @Override
            public void onSuccess(Response<OtherResponse> response) {
                if (ResponseUtils.isSuccess(response.body().status)) {
                    // On success the server's info text is passed on; the activity shows it and
                    // then closes.
                    UpdateImgPresenter.this.view.onSubmitSuccess(response.body().info);
                }else {
                    UpdateImgPresenter.this.view.showError(response.body().info);
                }
            }
        });

    }


}
