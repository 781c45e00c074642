/*
 * Callbacks OrderListPresenter uses; both pass back the list type of the request.
 */
package com.welbetro.dibancheng.ui.order;

import com.welbetro.dibancheng.bean.OrderListDatasBean;
import com.welbetro.dibancheng.ui.base.BaseView;

public interface OrderListView extends BaseView{
    void showOrders(OrderListDatasBean data, int type);

    void showOrdersError(String info, int type);
}
