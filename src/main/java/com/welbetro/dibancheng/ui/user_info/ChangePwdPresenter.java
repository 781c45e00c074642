/*
 * Submits a password change to the server and reports the outcome to ChangePwdView.
 */
package com.welbetro.dibancheng.ui.user_info;

import com.lzy.okgo.OkGo;
import com.welbetro.dibancheng.bean.OtherResponse;
import com.welbetro.dibancheng.net2.BaseCallback;
import com.welbetro.dibancheng.ui.base.BasePresenter;
import com.welbetro.dibancheng.utils.ResponseUtils;

public class ChangePwdPresenter extends BasePresenter<ChangePwdView> {

    /**
     * Posts the old password, the new password and the repeated password with flag "sub"; this
     * method does not compare pwd with rePwd. On success, rePwd rather than pwd is handed to the
     * view, which is why rePwd is final and captured by the callback.
     */
    public void changePassword(final String oldPwd, String pwd, final String rePwd) {
        OkGo.<OtherResponse>post("https://m.store.example/UserApi/info/up_pwd")
                .tag(this)
                .params("flag", "sub")
                .params("oldpwd", oldPwd)
                .params("pwd", pwd)
                .params("repwd", rePwd)
                .execute(new BaseCallback<OtherResponse>(view, true) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<OtherResponse> response) {
                        if (ResponseUtils.isSuccess(response.body().status))
                            view.showSuccess(response.body().info, rePwd);
                        else view.showFailure(response.body().info);
                    }
                });
    }

}
