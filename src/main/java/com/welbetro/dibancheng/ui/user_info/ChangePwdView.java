/*
 * Receives the outcome of a password change request.
 */
package com.welbetro.dibancheng.ui.user_info;

import com.welbetro.dibancheng.ui.base.BaseView;

public interface ChangePwdView extends BaseView {

    /**
     * rePwd is the repeated new password that the presenter sent.
     */
    void showSuccess(String message, String rePwd);

    void showFailure(String message);

}
