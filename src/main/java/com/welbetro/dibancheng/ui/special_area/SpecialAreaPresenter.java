/*
 * Loads goods for the special-area screen from two shop API endpoints and passes the results to a
 * SpecialAreaView. loadHotGoods makes a single request and gives the caller's type back to the
 * view unchanged. loadGoodsList keeps a page counter across calls. A refresh resets it to 1, a
 * load-more advances it, and a failed load-more undoes that step. Both requests are tagged with
 * this presenter, and each decides between the view's success and error callbacks from the
 * response status.
 */
package com.welbetro.dibancheng.ui.special_area;

import com.lzy.okgo.OkGo;
import com.welbetro.dibancheng.bean.BaseResponse;
import com.welbetro.dibancheng.bean.GoodsBean;
import com.welbetro.dibancheng.bean.LimtDatasBean;
import com.welbetro.dibancheng.net2.BaseCallback;
import com.welbetro.dibancheng.ui.base.BasePresenter;
import com.welbetro.dibancheng.utils.ResponseUtils;

public class SpecialAreaPresenter extends BasePresenter<SpecialAreaView> {
    /**
     * Page number sent on the next goods-list request. It is reset to 1 on refresh, raised before
     * each load-more request, and lowered again when a load-more fails.
     */
    int page = 1;
    /**
     * Set on every loadGoodsList call and handed to BaseCallback with the view. It is true for a
     * refresh and false for a load-more.
     */
    boolean refreshing = false;

    /**
     * type is never sent to the server. It is only passed back to showHotGoods so the view knows
     * which request the data answers.
     */
    public void loadHotGoods(int type, String flag) {
        OkGo.<BaseResponse<LimtDatasBean>>post("https://m.shop.example/MallApi/goods/remai").tag(this)//
                .params("flag", flag)//
                .execute(new BaseCallback<BaseResponse<LimtDatasBean>>(view, true) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<BaseResponse<LimtDatasBean>> response) {
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            view.showHotGoods(response.body().data, type);
                        } else {
                            view.showMessage(response.body().info);
                        }
                    }
                });
    }

    public void loadGoodsList(String categoryId, String order, String flag, String name, String start, String end, String field_val, String field, int loadMore) {
        // Any positive loadMore asks for the next page. For example, page 3 with loadMore 1
        // requests page 4, while loadMore 0 requests page 1.
        if (loadMore > 0) {
            page++;
            refreshing = false;
        } else {
            page = 1;
            refreshing = true;
        }
        OkGo.<BaseResponse<GoodsBean>>post("https://m.shop.example/MallApi/goods/load_list").tag(this)//
                .params("page", page + "")//
                .params("category_id", categoryId)//
                .params("field", field)//
                .params("field_val", field_val)//
                .params("cal_tag", "1")//
                .params("flag", flag)//
                .params("name", name)//
                .params("order", order)//
                .params("start", start)//
                .params("end", end)//
                .execute(new BaseCallback<BaseResponse<GoodsBean>>(view, refreshing) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<BaseResponse<GoodsBean>> response) {
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            view.showGoodsList(response.body().data, loadMore);
                        } else {
                            // Undoes the increment so the next load-more asks for the same page
                            // again. For example, page 4 fails, page goes back to 3, and the retry
                            // requests 4.
                            if (loadMore > 0) page--;
                            view.showGoodsError(response.body().info, loadMore);
                        }
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<BaseResponse<GoodsBean>> response) {
                        // The base callback handles the error first. The page is then rolled back
                        // the same way as for a non-success status.
                        super.onError(response);
                        if (loadMore > 0) page--;
                    }
                });
    }
}
