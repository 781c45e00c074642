/*
 * Callbacks through which IntegralPresenter delivers list pages, withdraw results and messages to
 * a screen; each implementing activity handles only what it requests.
 */
package com.welbetro.dibancheng.ui.integral;

import com.welbetro.dibancheng.bean.IntegraListBean;
import com.welbetro.dibancheng.bean.WithdrawalInfoBean;
import com.welbetro.dibancheng.ui.base.BaseView;

public interface IntegralView extends BaseView {
    /**
     * type echoes loadIntegralList's argument: greater than 0 for a next page, otherwise a
     * refresh.
     */
    void showIntegralList(IntegraListBean bean, int type);

    void showWithdrawalInfo(WithdrawalInfoBean bean);

    void showMessage(String msg);

    void showError(String errorMsg);
}
