/*
 * Drives the payment-password screen with three requests: fetching the current pay-password info,
 * sending a verification code to a phone number, and submitting a code with a new payment
 * password. The calls are independent and share no state, though submitForgetPwd needs a code that
 * is only available after sendVerifyCode succeeds. Every non-success status goes to the single
 * showError callback.
 */
package com.welbetro.dibancheng.ui.user_info;

import com.lzy.okgo.OkGo;
import com.welbetro.dibancheng.bean.BaseResponse;
import com.welbetro.dibancheng.bean.ChangePayPwdBean;
import com.welbetro.dibancheng.bean.OtherResponse;
import com.welbetro.dibancheng.net2.BaseCallback;
import com.welbetro.dibancheng.ui.base.BasePresenter;
import com.welbetro.dibancheng.utils.ResponseUtils;

public class PayPasswordPresenter extends BasePresenter<PayPasswordView> {

    public void loadPayPwdInfo() {
        OkGo.<BaseResponse<ChangePayPwdBean>>post("https://m.store.example/UserApi/info/pay_pwd")
                .tag(this)
                .execute(new BaseCallback<BaseResponse<ChangePayPwdBean>>(view, true) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<BaseResponse<ChangePayPwdBean>> response) {
                        // Unlike the other calls, success passes both the info text and the data
                        // bean to the view.
                        if (ResponseUtils.isSuccess(response.body().status))
                            view.showPayPwd(response.body().info, response.body().data);
                        else view.showError(response.body().info);
                    }
                });
    }

    /**
     * Only the phone number is sent; the presenter keeps no record of the number or of any code.
     */
    public void sendVerifyCode(String tel) {
        OkGo.<OtherResponse>post("https://m.store.example/UserApi/info/send_verify3")
                .tag(this)
                .params("tel", tel)
                .execute(new BaseCallback<OtherResponse>(view, true) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<OtherResponse> response) {
                        if (ResponseUtils.isSuccess(response.body().status))
                            view.showCodeSent(response.body().info);
                        else view.showError(response.body().info);
                    }
                });
    }

    /**
     * Sends the code as given together with flag "sub"; payPwd is final so that the callback can
     * pass the new password to showPwdReset once the server accepts it.
     */
    public void submitForgetPwd(String code, final String payPwd) {
        OkGo.<OtherResponse>post("https://m.store.example/UserApi/login/forget_sub")
                .tag(this)
                .params("flag", "sub")
                .params("code", code)
                .params("pay_pwd", payPwd)
                .execute(new BaseCallback<OtherResponse>(view, true) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<OtherResponse> response) {
                        if (ResponseUtils.isSuccess(response.body().status))
                            view.showPwdReset(response.body().info, payPwd);
                        else view.showError(response.body().info);
                    }
                });
    }

}
