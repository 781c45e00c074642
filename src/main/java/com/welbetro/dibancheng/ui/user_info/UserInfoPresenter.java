/*
 * Backs the user-info screen with three independent requests: fetching the nickname, uploading a
 * new head image and logging out. Each request is tagged with the presenter and checks the
 * response status in onSuccess. It then sends either the data or the server's info text to
 * UserInfoView, and every non-success status ends in showError.
 */
package com.welbetro.dibancheng.ui.user_info;

import com.lzy.okgo.OkGo;
import com.welbetro.dibancheng.bean.BaseResponse;
import com.welbetro.dibancheng.bean.HeadImgBean;
import com.welbetro.dibancheng.bean.NickNameBean;
import com.welbetro.dibancheng.bean.OtherResponse;
import com.welbetro.dibancheng.net2.BaseCallback;
import com.welbetro.dibancheng.ui.base.BasePresenter;
import com.welbetro.dibancheng.utils.ResponseUtils;

public class UserInfoPresenter extends BasePresenter<UserInfoView> {

    public void loadNickName() {
        OkGo.<BaseResponse<NickNameBean>>post("https://m.store.example/UserApi/info/nickname")
                .tag(this)
                .execute(new BaseCallback<BaseResponse<NickNameBean>>(view, true) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<BaseResponse<NickNameBean>> response) {
                        // A non-success status also arrives in onSuccess, so the status is checked
                        // before data is used.
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            view.showNickName(response.body().data);
                        } else view.showError(response.body().info);
                    }
                });
    }

    /**
     * Expects bare Base64 image data: the PNG data-URI prefix is added here, so input that already
     * carries a prefix would be sent with two. The result is posted as a form field named val.
     */
    public void uploadHeadImg(String headImgBase64) {
        OkGo.<BaseResponse<HeadImgBean>>post("https://m.store.example/UserApi/info/change_headimgurl")
                .tag(this)
                .params("val", "data:image/png;base64," + headImgBase64)
                .execute(new BaseCallback<BaseResponse<HeadImgBean>>(view, true) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<BaseResponse<HeadImgBean>> response) {
                        if (ResponseUtils.isSuccess(response.body().status))
                            view.showHeadImg(response.body().data);
                        else view.showError(response.body().info);
                    }
                });
    }

    /**
     * No local state is cleared here; the presenter only reports the server's answer.
     */
    public void logout() {
        OkGo.<OtherResponse>post("https://m.store.example/UserApi/login/logout")
                .tag(this)
                .execute(new BaseCallback<OtherResponse>(view, true) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<OtherResponse> response) {
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            view.showLogoutSuccess(response.body().info);
                        } else view.showError(response.body().info);
                    }
                });
    }

}
