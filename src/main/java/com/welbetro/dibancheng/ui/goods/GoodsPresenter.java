/*
 * Sends the goods-detail screen's network requests and reports each result to the attached
 * GoodsView. Every method builds an OkGo POST to a fixed endpoint, passes its arguments as form
 * parameters, tags the request with this presenter, and runs it through a BaseCallback built with
 * the same view. On success the body's status is checked with ResponseUtils.isSuccess. A passing
 * status routes the payload to the view method for that request, and any other status sends the
 * body's info text to showMessage. All calls read the view field inherited from BasePresenter, so
 * a view must be attached before any load starts.
 */
package com.welbetro.dibancheng.ui.goods;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.welbetro.dibancheng.bean.BaseResponse;
import com.welbetro.dibancheng.bean.GoodsAddCartBean;
import com.welbetro.dibancheng.bean.GoodsDetailBean;
import com.welbetro.dibancheng.bean.GoodsShareBean;
import com.welbetro.dibancheng.bean.GoodsSpecPriceBean;
import com.welbetro.dibancheng.bean.OtherResponse;
import com.welbetro.dibancheng.net2.BaseCallback;
import com.welbetro.dibancheng.ui.base.BasePresenter;
import com.welbetro.dibancheng.utils.ResponseUtils;

public class GoodsPresenter extends BasePresenter<GoodsView> {

    /**
     * Fetches the full goods record and hands the data object to showGoodsDetail unchanged.
     */
    public void loadGoodsDetail(String goods_id) {
        // tag(this) groups every request of this presenter, so they can be cancelled together
        // through OkGo's tag-based cancel.
        PostRequest<BaseResponse<GoodsDetailBean>> postRequest = OkGo.<BaseResponse<GoodsDetailBean>>post("https://m.shop.example/MallApi/Goods/item")
                .tag(this)
                .params("goods_id", goods_id);
        postRequest.execute(new BaseCallback<BaseResponse<GoodsDetailBean>>(view, true) {
            @Override
            public void onSuccess(Response<BaseResponse<GoodsDetailBean>> response) {
                if (ResponseUtils.isSuccess(response.body().status)) {
                    view.showGoodsDetail(response.body().data);
                } else {
                    view.showMessage(response.body().info);
                }
            }
        });
    }


    /**
     * Follows the same pattern as loadGoodsDetail, but the result goes to showShareInfo.
     */
    public void loadShareQrCode(String goods_id) {
        PostRequest<BaseResponse<GoodsShareBean>> postRequest = OkGo.<BaseResponse<GoodsShareBean>>post("https://m.shop.example/MallApi/Goods/get_ewm")
                .tag(this)
                .params("goods_id", goods_id);
        postRequest.execute(new BaseCallback<BaseResponse<GoodsShareBean>>(view, true) {
            @Override
            public void onSuccess(Response<BaseResponse<GoodsShareBean>> response) {
                if (ResponseUtils.isSuccess(response.body().status)) {
                    view.showShareInfo(response.body().data);
                } else {
                    view.showMessage(response.body().info);
                }
            }
        });
    }

    /**
     * specText is never sent to the server; it is final so the callback can return it with the
     * price. For example, loadSpecPrice("12", "5", "Red") posts goods_id=12 and spec_child_id=5,
     * then calls showSpecPrice(data, "Red").
     */
    public void loadSpecPrice(String goods_id, String spec_child_id, final String specText) {
        PostRequest<BaseResponse<GoodsSpecPriceBean>> postRequest = OkGo.<BaseResponse<GoodsSpecPriceBean>>post("https://m.shop.example/MallApi/goods/get_goods_spec")
                .tag(this)
                .params("goods_id", goods_id)
                .params("spec_child_id", spec_child_id);
        // This is the only request that passes false as the second BaseCallback argument; all the
        // others pass true.
        postRequest.execute(new BaseCallback<BaseResponse<GoodsSpecPriceBean>>(view, false) {
            @Override
            public void onSuccess(Response<BaseResponse<GoodsSpecPriceBean>> response) {
                if (ResponseUtils.isSuccess(response.body().status)) {
                    view.showSpecPrice(response.body().data, specText);
                } else {
                    view.showMessage(response.body().info);
                }
            }
        });
    }

    /**
     * All three arguments are posted exactly as given, including num, and no count checking
     * happens here. On success the view receives both the payload and the server's info text.
     */
    public void addToCart(String goods_id, String gids, String num) {
        PostRequest<BaseResponse<GoodsAddCartBean>> postRequest = OkGo.<BaseResponse<GoodsAddCartBean>>post("https://m.shop.example/MallApi/cart/add")
                .tag(this)
                .params("goods_id", goods_id)
                .params("gids", gids)
                .params("num", num);
        postRequest.execute(new BaseCallback<BaseResponse<GoodsAddCartBean>>(view, true) {
            @Override
            public void onSuccess(Response<BaseResponse<GoodsAddCartBean>> response) {
                if (ResponseUtils.isSuccess(response.body().status)) {
                    view.onAddCartResult(response.body().data, response.body().info);
                } else {
                    view.showMessage(response.body().info);
                }
            }
        });
    }

    /**
     * removeCollect and addCollect differ only in endpoint and success callback. Both read just
     * status and info from an OtherResponse and pass the info text on.
     */
    public void removeCollect(String goods_id) {
        PostRequest<OtherResponse> postRequest = OkGo.<OtherResponse>post("https://m.shop.example/MallApi/User/del_atn")
                .tag(this)
                .params("goods_id", goods_id);
        postRequest.execute(new BaseCallback<OtherResponse>(view, true) {
            @Override
            public void onSuccess(Response<OtherResponse> response) {
                if (ResponseUtils.isSuccess(response.body().status)) {
                    view.onCollectRemoved(response.body().info);
                } else {
                    view.showMessage(response.body().info);
                }
            }
        });
    }

    public void addCollect(String goods_id) {
        PostRequest<OtherResponse> postRequest = OkGo.<OtherResponse>post("https://m.shop.example/MallApi/User/addAtn")
                .tag(this)
                .params("goods_id", goods_id);
        postRequest.execute(new BaseCallback<OtherResponse>(view, true) {
            @Override
            public void onSuccess(Response<OtherResponse> response) {
                if (ResponseUtils.isSuccess(response.body().status)) {
                    view.onCollectAdded(response.body().info);
                } else {
                    view.showMessage(response.body().info);
                }
            }
        });
    }


}
