/*
 * Callbacks LoginPresenter uses to deliver login results, login-page header data and error text to
 * the screen.
 */
package com.welbetro.dibancheng.ui.login;

import com.welbetro.dibancheng.bean.LoginIndexInfo;
import com.welbetro.dibancheng.ui.base.BaseView;

public interface LoginView extends BaseView {

    void onLoginSuccess(String info, String phone);

    void showLoginIndex(String info, LoginIndexInfo data);

    void showError(String errorMsg);
}
