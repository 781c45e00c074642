/*
 * Fetches the paged points log and posts the withdraw request for a view, passing results back
 * through IntegralView. page is shared across calls: a load-more increments it before the request
 * and rolls it back when the server rejects the request or the call fails. This lets the next
 * load-more retry the same page. A refresh always resets it to 1. Both requests go through
 * BaseCallback with the view, and error handling is layered on top of that base behaviour.
 */
package com.welbetro.dibancheng.ui.integral;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.welbetro.dibancheng.bean.BaseResponse;
import com.welbetro.dibancheng.bean.IntegraListBean;
import com.welbetro.dibancheng.bean.WithdrawalInfoBean;
import com.welbetro.dibancheng.net2.BaseCallback;
import com.welbetro.dibancheng.ui.base.BasePresenter;
import com.welbetro.dibancheng.utils.ResponseUtils;

public class IntegralPresenter extends BasePresenter<IntegralView> {
    /**
     * The page number most recently requested. Example: at page 3, a load-more sends 4; if that
     * fails, page returns to 3.
     */
    int page = 1;
    boolean isRefresh = false;

    // type > 0 loads the next page, otherwise reloads from the first page
    public void loadIntegralList(final int type) {
        // Any positive type counts as load-more, not just 1.
        if (type > 0) {
            page++;
            isRefresh = false;
        } else {
            page = 1;
            isRefresh = true;
        }
        // Tagging with the presenter groups both requests under one OkGo tag. flag and page are
        // the only parameters sent.
        OkGo.<BaseResponse<IntegraListBean>>post("https://m.shop.example/MallApi/User/f_log")
                .tag(this)
                .params("flag", "bro")
                .params("page", page)
                .execute(new BaseCallback<BaseResponse<IntegraListBean>>(view, true) {
                    @Override
                    public void onSuccess(Response<BaseResponse<IntegraListBean>> response) {
                        // The HTTP call can succeed while the server still reports failure in
                        // status; ResponseUtils decides which case applies.
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            // type is passed back unchanged, so the view can tell a next-page
                            // reply from a refresh.
                            IntegralPresenter.this.view.showIntegralList(response.body().data, type);
                        } else {
                            // A refresh already left page at 1, so only a load-more needs undoing.
                            if (type > 0) page--;
                            IntegralPresenter.this.view.showMessage(response.body().info);
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<IntegraListBean>> response) {
                        super.onError(response);
                        // BaseCallback's own error handling runs first, then the page counter is
                        // restored just as it is for a rejected status.
                        if (type > 0) page--;
                    }
                });
    }

    public void withdraw() {
        // Sends no parameters. onError is not overridden, so network failures are left entirely to
        // BaseCallback.
        OkGo.<BaseResponse<WithdrawalInfoBean>>post("https://m.shop.example/MallApi/User/bro_put")
                .tag(this)
                .execute(new BaseCallback<BaseResponse<WithdrawalInfoBean>>(view, true) {
                    @Override
                    public void onSuccess(Response<BaseResponse<WithdrawalInfoBean>> response) {
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            IntegralPresenter.this.view.showWithdrawalInfo(response.body().data);
                        } else {
                            // A rejected withdraw goes to showError, while a rejected list load
                            // goes to showMessage.
                            IntegralPresenter.this.view.showError(response.body().info);
                        }
                    }

                });
    }
}
