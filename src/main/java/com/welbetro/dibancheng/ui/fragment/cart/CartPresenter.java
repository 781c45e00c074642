/*
 * Drives the cart screen's network calls: each method posts a form request through OkGo, checks
 * the returned status with ResponseUtils, and hands either the data or the server's info message
 * to the attached CartView. Only the goods list is paged. Its page number and refresh flag live in
 * fields shared across calls, so a failed load-more must step the page back for the next attempt
 * to repeat it. Every request is tagged with this presenter.
 */
package com.welbetro.dibancheng.ui.fragment.cart;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.welbetro.dibancheng.bean.BaseResponse;
import com.welbetro.dibancheng.bean.CartBean;
import com.welbetro.dibancheng.bean.GoodsBean;
import com.welbetro.dibancheng.bean.OtherResponse;
import com.welbetro.dibancheng.net2.BaseCallback;
import com.welbetro.dibancheng.ui.base.BasePresenter;
import com.welbetro.dibancheng.utils.ResponseUtils;

public class CartPresenter extends BasePresenter<CartView> {

    /**
     * Page last requested for the goods list; it starts at 1 and is reset to 1 on every refresh.
     */
    int page = 1;
    boolean refresh = false;

    /**
     * A positive loadMore asks for the next page and anything else restarts at page 1; for
     * example, from page 3 a load-more requests page 4, and if that fails the page falls back to
     * 3.
     */
    public void loadGoodsList(int loadMore) {

        if (loadMore > 0) {
            page ++;
            refresh = false;
        }else {
            page = 1;
            refresh = true;
        }

        OkGo.<BaseResponse<GoodsBean>>post("https://m.shop-api.example/MallApi/goods/load_list")
                .tag(this)
                .params("page", page)
                .params("field","field")
                .params("field_val","1")
                .params("cal_tag","1")
                .params("is_recommend","is_recommend")
                .params("flag","flag")
                .execute(new BaseCallback<BaseResponse<GoodsBean>>(view, refresh) {

                    @Override
                    public void onSuccess(Response<BaseResponse<GoodsBean>> response) {
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            view.showGoodsList(response.body().data, loadMore);
                        }else {
                            // Undo the increment so the same page is requested again next time; a
                            // refresh needs no undo because it always restarts at 1.
                            if (loadMore > 0) page--;
                            view.showError(response.body().info);
                        }

                    }

                    @Override
                    public void onError(Response<BaseResponse<GoodsBean>> response) {
                        super.onError(response);
                        // Transport errors first go through BaseCallback's own handling, then the
                        // page increment is undone the same way as for a failed status.
                        if (loadMore > 0) page--;
                    }
                });

    }

    public void loadCartData() {

        OkGo.<BaseResponse<CartBean>>post("https://m.shop-api.example/MallApi/Cart/get_data")
                .tag(this)
                .execute(new BaseCallback<BaseResponse<CartBean>>(view, true) {
                    @Override
                    public void onSuccess(Response<BaseResponse<CartBean>> response) {
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            view.showCart(response.body().data);
                        }else {
                            view.showError(response.body().info);
                        }

                    }
                });

    }

    public void deleteCartItem(String id){

        OkGo.<OtherResponse>post("https://m.shop-api.example/MallApi/Cart/del")
                .tag(this)
                .params("id",id)
                .execute(new BaseCallback<OtherResponse>(view, true) {
                    @Override
                    public void onSuccess(Response<OtherResponse> response) {
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            view.onDeleteSuccess(response.body().info);
                        }else {
                            view.showError(response.body().info);
                        }

                    }
                });

    }

}
