/*
 * Sends the order-create requests and the coupon-list request, each posted with OkGo and answered
 * through the view. createOrder and submitOrder post the same fields to the same endpoint. They
 * differ only in the flag value ("get" versus "sub"), the bean the reply is parsed into, and the
 * view method that receives it. Each reply's status is tested with ResponseUtils.isSuccess: a pass
 * hands the data to the view, anything else hands over the server's info text. Every request is
 * tagged with this presenter, so OkGo can cancel them together by that tag.
 */
package com.welbetro.dibancheng.ui.order;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.welbetro.dibancheng.bean.BaseResponse;
import com.welbetro.dibancheng.bean.CouponListBean;
import com.welbetro.dibancheng.bean.CreateOrderSUccessBean;
import com.welbetro.dibancheng.bean.CreateOrderShowBean;
import com.welbetro.dibancheng.net2.BaseCallback;
import com.welbetro.dibancheng.ui.base.BasePresenter;
import com.welbetro.dibancheng.utils.ResponseUtils;
import com.welbetro.dibancheng.utils.StringUtils;

public class OrderCreatePresenter extends BasePresenter<OrderCreateView> {
    /**
     * Posts with flag "get" and gives the parsed CreateOrderShowBean to showOrderCreated; a failed
     * status goes to showError.
     */
    public void createOrder(String sendType, String addressId, String couponId, String useGua, String getGoods, String message, String orderType) {
        HttpParams params = new HttpParams();
        // Any non-empty orderType sends the fixed value "4", never the caller's own string, and an
        // empty one leaves order_type out of the request.
        if(!StringUtils.isEmpty(orderType)){
            params.put("order_type"  ,"4");
        }
        params.put("flag"  ,"get");
        params.put("send_type"  ,sendType);
        params.put("address_id"  ,addressId);
        params.put("coupon_id"  ,couponId);
        params.put("use_gua"  ,useGua);
        params.put("goods"  ,getGoods);
        params.put("message"  ,message);

        OkGo.<BaseResponse<CreateOrderShowBean>>post("https://m.shop.example/MallApi/OrderCreate/create_order")
                .tag(this)
                .params(params)
                .execute(new BaseCallback<BaseResponse<CreateOrderShowBean>>(view, true) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<BaseResponse<CreateOrderShowBean>> response) {
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            OrderCreatePresenter.this.view.showOrderCreated(response.body().data);
                        } else {
                            OrderCreatePresenter.this.view.showError(response.body().info);
                        }
                    }
                });
    }

    /**
     * Sends the same fields as createOrder but with flag "sub". Success goes to showOrderSuccess,
     * and a failed status goes to showMessage rather than showError.
     */
    public void submitOrder(String sendType, String addressId, String couponId, String useGua, String getGoods, String message, String orderType) {
        HttpParams params = new HttpParams();
        if(!StringUtils.isEmpty(orderType)){
            params.put("order_type"  ,"4");
        }
        params.put("flag"  ,"sub");
        params.put("send_type"  ,sendType);
        params.put("address_id"  ,addressId);
        params.put("coupon_id"  ,couponId);
        params.put("use_gua"  ,useGua);
        params.put("goods"  ,getGoods);
        params.put("message"  ,message);

        OkGo.<BaseResponse<CreateOrderSUccessBean>>post("https://m.shop.example/MallApi/OrderCreate/create_order")
                .tag(this)
                .params(params)
                .execute(new BaseCallback<BaseResponse<CreateOrderSUccessBean>>(view, true) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<BaseResponse<CreateOrderSUccessBean>> response) {
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            OrderCreatePresenter.this.view.showOrderSuccess(response.body().data);
                        } else {
                            OrderCreatePresenter.this.view.showMessage(response.body().info);
                        }
                    }
                });
    }
    /**
     * Asks for the user's coupons with flag "1" and the given goods total; goodsTotal is sent
     * exactly as passed, with no formatting here.
     */
    public void loadCoupons(String goodsTotal) {
        OkGo.<BaseResponse<CouponListBean>>post("https://m.shop.example/MallApi/Coupon/user_list")
                .tag(this)
                .params("flag","1")
                .params("goods_total",goodsTotal)
                .execute(new BaseCallback<BaseResponse<CouponListBean>>(view, true) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<BaseResponse<CouponListBean>> response) {
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            OrderCreatePresenter.this.view.showCoupons(response.body().data);
                        } else {
                            OrderCreatePresenter.this.view.showMessage(response.body().info);
                        }
                    }
                });
    }
}
