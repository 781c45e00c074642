/*
 * Callbacks through which BankWithdrawPresenter hands withdrawal details, a success message or an
 * error message to the screen.
 */
package com.welbetro.dibancheng.ui.bank;

import com.welbetro.dibancheng.bean.WithdrawalInfoBean;
import com.welbetro.dibancheng.ui.base.BaseView;

public interface BankWithdrawView extends BaseView {

    void showWithdrawalInfo(WithdrawalInfoBean data);

    void showError(String message);

    void showSuccess(String message);
}
