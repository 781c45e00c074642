/*
 * Callbacks GoodsListPresenter drives: list data with the caller's type, list errors, and pay
 * status results or errors.
 */
package com.welbetro.dibancheng.ui.order;

import com.welbetro.dibancheng.bean.GoodsBean;
import com.welbetro.dibancheng.bean.PayReturn1Bean;
import com.welbetro.dibancheng.ui.base.BaseView;

public interface GoodsListView extends BaseView {
    void showGoodsList(GoodsBean data, int type);

    void showError(String info);

    void showPayStatus(PayReturn1Bean data, String info);

    void showPayError(String info);
}
