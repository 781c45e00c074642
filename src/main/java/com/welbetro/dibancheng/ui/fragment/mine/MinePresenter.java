/*
 * Sends the profile and agent-application requests through OkGo and turns each reply's status into
 * one of MineView's show calls. Both requests are asynchronous and tagged with this presenter.
 */
package com.welbetro.dibancheng.ui.fragment.mine;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.welbetro.dibancheng.bean.BaseResponse;
import com.welbetro.dibancheng.bean.OtherResponse;
import com.welbetro.dibancheng.bean.UserInfoBean;
import com.welbetro.dibancheng.net2.BaseCallback;
import com.welbetro.dibancheng.ui.base.BasePresenter;
import com.welbetro.dibancheng.utils.ResponseUtils;

/**
 * Loads the profile data and submits agent applications for MineView. Results arrive through
 * BaseCallback.onSuccess.
 */
public class MinePresenter extends BasePresenter<MineView> {

    public void loadUserInfo() {
        // Tagging with this presenter lets OkGo cancel its in-flight requests by that tag.
        OkGo.<BaseResponse<UserInfoBean>>post("https://m.shop.example/UserApi/index/index")
                .tag(this)
                .execute(new BaseCallback<BaseResponse<UserInfoBean>>(view, false) {
                    @Override
                    public void onSuccess(Response<BaseResponse<UserInfoBean>> response) {
                        // A failed status still arrives in onSuccess, so in that case the body's
                        // info text is shown instead of data.
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            MinePresenter.this.view.showUserInfo(response.body().data);
                        } else {
                            MinePresenter.this.view.showMessage(response.body().info);
                        }
                    }
                });
    }

    /**
     * type is posted unchanged as the form field flag, and no check is made on it here.
     */
    public void applyAgent(String type) {
        OkGo.<OtherResponse>post("https://m.shop.example/UserApi/info/apply_agent")
                .tag(this)
                .params("flag", type)
                .execute(new BaseCallback<OtherResponse>(view, true) {
                    @Override
                    public void onSuccess(Response<OtherResponse> response) {
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            MinePresenter.this.view.showApplySuccess(response.body().info);
                        } else {
                            MinePresenter.this.view.showApplyFailed(response.body().info);
                        }
                    }
                });
    }
}
