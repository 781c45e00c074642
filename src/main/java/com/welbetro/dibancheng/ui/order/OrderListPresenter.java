/*
 * Loads a paged order list for an OrderListView, filtered by a caller-supplied flag. A refresh
 * resets pageNum to 1 and a load-more increments it. A failed load-more decrements it again, so a
 * retry asks for the same page. Every outcome is handed to the view along with listType, so the
 * view can tell a refresh from an append.
 */
package com.welbetro.dibancheng.ui.order;

import com.lzy.okgo.OkGo;
import com.welbetro.dibancheng.bean.BaseResponse;
import com.welbetro.dibancheng.bean.OrderListDatasBean;
import com.welbetro.dibancheng.net2.BaseCallback;
import com.welbetro.dibancheng.ui.base.BasePresenter;
import com.welbetro.dibancheng.utils.ResponseUtils;

public class OrderListPresenter extends
        BasePresenter<com.welbetro.dibancheng.ui.order.OrderListView> {

    /**
     * Page last requested, shared across calls to loadOrders.
     */
    int pageNum = 1;
    boolean refreshing = false;

    /**
     * listType > 0 fetches the next page; any other value refreshes from page 1.
     */
    public void loadOrders(String flag, int listType) {
        if (listType > 0) {
            pageNum++;
            refreshing = false;
        } else {
            pageNum = 1;
            refreshing = true;
        }

        OkGo.<BaseResponse<OrderListDatasBean>>post("https://m.mallsite.example/MallApi/Order/index")
                .tag(this)
                .params("page", "" + pageNum)
                .params("flag", flag)
                .params("gua_status", "0")
                .execute(new BaseCallback<BaseResponse<OrderListDatasBean>>(view, refreshing) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<BaseResponse<OrderListDatasBean>> response) {
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            view.showOrders(response.body().data, listType);
                        } else {
                            if (listType > 0) pageNum--;
                            view.showOrdersError(response.body().info, listType);
                        }
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<BaseResponse<OrderListDatasBean>> response) {
                        super.onError(response);
                        // The rollback runs after the base error handling, so a retry asks for the
                        // same page again.
                        if (listType > 0) pageNum--;
                    }
                });
    }
}
