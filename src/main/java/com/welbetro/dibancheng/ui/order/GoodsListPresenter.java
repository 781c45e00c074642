/*
 * Loads a paged goods list and checks an order's pay status for a GoodsListView, keeping the page
 * counter as presenter state between calls. loadGoodsList either moves pageNum forward for a
 * load-more or resets it to 1 for a refresh, then posts the request. If a load-more fails, the
 * increment is undone so the same page is requested next time. Server replies reach the view
 * through its show methods, and transport errors go first to BaseCallback's own onError.
 */
package com.welbetro.dibancheng.ui.order;

import com.lzy.okgo.OkGo;
import com.welbetro.dibancheng.bean.BaseResponse;
import com.welbetro.dibancheng.bean.GoodsBean;
import com.welbetro.dibancheng.bean.PayReturn1Bean;
import com.welbetro.dibancheng.net2.BaseCallback;
import com.welbetro.dibancheng.ui.base.BasePresenter;
import com.welbetro.dibancheng.utils.ResponseUtils;

public class GoodsListPresenter extends BasePresenter<com.welbetro.dibancheng.ui.order.GoodsListView> {

    /**
     * Page last requested. It starts at 1 and is changed only by loadGoodsList and its failure
     * paths.
     */
    int pageNum = 1;
    /**
     * Set by each loadGoodsList call before the request and passed to BaseCallback together with
     * the view.
     */
    boolean refreshing = false;

    /**
     * type > 0 loads the next page; 0 or negative restarts at page 1. Example: after pages 1 and 2
     * have loaded, type 1 asks for page 3; if that fails pageNum drops back to 2, so the next
     * load-more asks for page 3 again.
     */
    public void loadGoodsList(int type) {
        if (type > 0) {
            pageNum++;
            refreshing = false;
        } else {
            pageNum = 1;
            refreshing = true;
        }

        // The request is tagged with this presenter, so it can be cancelled through OkGo by that
        // tag.
        OkGo.<BaseResponse<GoodsBean>>post("https://m.mallsite.example/MallApi/goods/load_list")
                .tag(this)
                .params("page",pageNum)
                .params("field","field")
                .params("field_val","1")
                .params("cal_tag","1")
                .params("is_recommend","is_recommend")
                .params("flag","flag")
                .execute(new BaseCallback<BaseResponse<GoodsBean>>(view, refreshing) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<BaseResponse<GoodsBean>> response) {
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            view.showGoodsList(response.body().data, type);
                        } else {
                            // Only a load-more rolls back, because a refresh has already set
                            // pageNum to 1.
                            if (type > 0) pageNum--;
                            view.showError(response.body().info);
                        }
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<BaseResponse<GoodsBean>> response) {
                        // The base error handling runs first, then the page counter is rolled back
                        // the same way as a server-side failure.
                        super.onError(response);
                        if (type > 0) pageNum--;
                    }
                });
    }

    /**
     * Passes a fixed true to BaseCallback rather than the refreshing field, and does not touch the
     * list's page state.
     */
    public void loadPayStatus(String orderNo, String tag) {
        OkGo.<BaseResponse<PayReturn1Bean>>post("https://m.mallsite.example/MallApi/Order/get_pay_status")
                .tag(this)
                .params("ordernum",orderNo)
                .params("tag",tag)
                .execute(new BaseCallback<BaseResponse<PayReturn1Bean>>(view, true) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<BaseResponse<PayReturn1Bean>> response) {
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            view.showPayStatus(response.body().data, response.body().info);
                        } else {
                            view.showPayError(response.body().info);
                        }
                    }
                });
    }

}
