/*
 * Receives coupon pages and load errors; loadMore tells a refresh from a next-page load.
 */
package com.welbetro.dibancheng.ui.user_info;

import com.welbetro.dibancheng.bean.CouponListBean;
import com.welbetro.dibancheng.ui.base.BaseView;

public interface CouponView extends BaseView {

    void showCoupons(CouponListBean data, int loadMore);

    void showCouponError(String message, int loadMore);
}
