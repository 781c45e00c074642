/*
 * View contract for the web screens, adding no methods to BaseView.
 */
package com.welbetro.dibancheng.ui.main;

import com.welbetro.dibancheng.ui.base.BaseView;

public interface WebViewView extends BaseView {

}
