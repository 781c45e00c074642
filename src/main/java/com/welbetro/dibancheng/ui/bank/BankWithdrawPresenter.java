/*
 * Fetches withdrawal details and submits a withdrawal amount with OkGo POST requests, sending each
 * result to the attached BankWithdrawView. Both requests are tagged with the presenter itself and
 * handled by a BaseCallback built from the current view. In each callback, ResponseUtils.isSuccess
 * on the body's status picks the branch: success passes the data or info message to the view, and
 * anything else sends info to showError. The view field is read when the response arrives, so
 * whichever view is attached at that moment receives it.
 */
package com.welbetro.dibancheng.ui.bank;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.welbetro.dibancheng.bean.BaseResponse;
import com.welbetro.dibancheng.bean.OtherResponse;
import com.welbetro.dibancheng.bean.WithdrawalInfoBean;
import com.welbetro.dibancheng.net2.BaseCallback;
import com.welbetro.dibancheng.ui.base.BasePresenter;
import com.welbetro.dibancheng.utils.ResponseUtils;

public class BankWithdrawPresenter extends BasePresenter<BankWithdrawView> {

    public void loadWithdrawalInfo() {
        // No parameters are posted, and the body's data goes unchanged to showWithdrawalInfo.
        OkGo.<BaseResponse<WithdrawalInfoBean>>post("https://m.mall.example/MallApi/User/bro_put")
                .tag(this)
                .execute(new BaseCallback<BaseResponse<WithdrawalInfoBean>>(view, true) {
                    @Override
                    public void onSuccess(Response<BaseResponse<WithdrawalInfoBean>> response) {
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            BankWithdrawPresenter.this.view.showWithdrawalInfo(response.body().data);
                        } else {
                            BankWithdrawPresenter.this.view.showError(response.body().info);
                        }
                    }
                });
    }

    /**
     * The amount string is sent as the "money" form field exactly as given, with no parsing or
     * range check in this method. The server's info message is shown on both branches.
     */
    public void submitWithdrawal(String amount) {
        OkGo.<OtherResponse>post("https://m.mall.example/MallApi/User/bro_put_sub")
                .tag(this)
                .params("money", amount)
                .execute(new BaseCallback<OtherResponse>(view, true) {
                    @Override
                    public void onSuccess(Response<OtherResponse> response) {
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            BankWithdrawPresenter.this.view.showSuccess(response.body().info);
                        } else {
                            BankWithdrawPresenter.this.view.showError(response.body().info);
                        }
                    }
                });
    }
}
