package com.welbetro.dibancheng.ui.order;

import com.welbetro.dibancheng.bean.CouponListBean;
import com.welbetro.dibancheng.bean.CreateOrderSUccessBean;
import com.welbetro.dibancheng.bean.CreateOrderShowBean;
import com.welbetro.dibancheng.ui.base.BaseView;

/**
 * Callbacks for OrderCreatePresenter. The info passed to showMessage and showError carries the
 * server's info text.
 */
public interface OrderCreateView extends BaseView {
    void showCoupons(CouponListBean data);
    void showOrderCreated(CreateOrderShowBean data);
    void showOrderSuccess(CreateOrderSUccessBean data);
    void showMessage(String info);
    void showError(String info);
}
