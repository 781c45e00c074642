/*
 * Actions every screen exposes to presenters: show or hide a loading indicator, and go to login.
 */
package com.welbetro.dibancheng.ui.base;

public interface BaseView {

    /**
     * 显示加载动画
     */
    void showLoading();

    /**
     * 隐藏加载动画
     */
    void hideLoading();

    /**
     * 跳转登录
     */
    void navigateToLogin();

}
