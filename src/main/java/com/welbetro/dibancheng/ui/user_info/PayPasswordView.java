/*
 * Callbacks for loading pay-password info, sending a code and resetting the payment password.
 */
package com.welbetro.dibancheng.ui.user_info;

import com.welbetro.dibancheng.bean.ChangePayPwdBean;
import com.welbetro.dibancheng.ui.base.BaseView;

public interface PayPasswordView extends BaseView {

    void showPayPwd(String message, ChangePayPwdBean data);

    void showCodeSent(String message);

    /**
     * pwd is the new payment password that the presenter submitted.
     */
    void showPwdReset(String message, String pwd);

    void showError(String message);

}
