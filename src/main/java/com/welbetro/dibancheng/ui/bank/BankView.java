/*
 * Card data and error results that BankPresenter sends back to its screen.
 */
package com.welbetro.dibancheng.ui.bank;

import com.welbetro.dibancheng.bean.BankBean;
import com.welbetro.dibancheng.ui.base.BaseView;

public interface BankView extends BaseView {
    void showError(String message);

    void showBankInfo(BankBean data, String flag);
}
