/*
 * Callbacks a cart screen implements to receive the loaded cart or an error message.
 */
package com.welbetro.dibancheng.ui.main;

import com.welbetro.dibancheng.bean.CartBean;
import com.welbetro.dibancheng.ui.base.BaseView;

public interface CartView extends BaseView {

  void showCart(CartBean cartBean);

  void showError(String msg);
}
