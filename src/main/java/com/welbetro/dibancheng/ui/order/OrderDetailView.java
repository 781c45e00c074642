/*
 * Callbacks OrderDetailPresenter uses to hand an order's detail and the server's info texts to a
 * screen.
 */
package com.welbetro.dibancheng.ui.order;

import com.welbetro.dibancheng.bean.OrderDetailBean;
import com.welbetro.dibancheng.ui.base.BaseView;

public interface OrderDetailView extends BaseView {
    void showOrderDetail(OrderDetailBean data);
    void showMessage(String info);
    void showError(String info);
}
