/*
 * Presenter for the web view screens; it adds nothing to BasePresenter.
 */
package com.welbetro.dibancheng.ui.main;

import com.welbetro.dibancheng.ui.base.BasePresenter;

public class WebViewPresenter extends BasePresenter<WebViewView> {
}
