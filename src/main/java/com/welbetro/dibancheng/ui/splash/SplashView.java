/*
 * Callbacks that end the splash after an automatic login attempt.
 */
package com.welbetro.dibancheng.ui.splash;

import com.welbetro.dibancheng.ui.base.BaseView;

public interface SplashView extends BaseView {

    void showMessage(String msg);

    void onLoginSuccess(String msg, String username);
}
