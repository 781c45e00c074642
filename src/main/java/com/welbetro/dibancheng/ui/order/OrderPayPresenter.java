/*
 * Drives the payment screen of an OrderPayView: first the pay types offered for an order, then one
 * payment request. payUnion, payWechat and payAli post the same ordernum, pay_type and tag to the
 * same endpoint. They differ only in the bean the reply body is parsed into and in which view
 * methods receive it. Every call passes true to BaseCallback and keeps no state between requests.
 */
package com.welbetro.dibancheng.ui.order;

import com.lzy.okgo.OkGo;
import com.welbetro.dibancheng.bean.AliPayBean;
import com.welbetro.dibancheng.bean.BaseResponse;
import com.welbetro.dibancheng.bean.PayReturnBean;
import com.welbetro.dibancheng.bean.PayTypeBean;
import com.welbetro.dibancheng.bean.WechatpayBean;
import com.welbetro.dibancheng.net2.BaseCallback;
import com.welbetro.dibancheng.ui.base.BasePresenter;
import com.welbetro.dibancheng.utils.ResponseUtils;

public class OrderPayPresenter extends BasePresenter<com.welbetro.dibancheng.ui.order.OrderPayView> {
    /**
     * Fetches the pay types for an order. Success hands only the data to the view; failure hands
     * the server's info text to showPayTypesError.
     */
    public void loadPayTypes(String orderNo, String tag) {
        OkGo.<BaseResponse<PayTypeBean>>post("https://m.mallsite.example/MallApi/Order/sel_pay_type").tag(this)
                .params("ordernum", orderNo).params("tag", tag)
                .execute(new BaseCallback<BaseResponse<PayTypeBean>>(view, true) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<BaseResponse<PayTypeBean>> response) {
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            view.showPayTypes(response.body().data);
                        } else {
                            view.showPayTypesError(response.body().info);
                        }
                    }
                });
    }

    /**
     * Parses the reply as PayReturnBean. On success the data and info go to showUnionPay,
     * otherwise info goes to showUnionError.
     */
    public void payUnion(String orderNo, String type, String tag) {
        OkGo.<BaseResponse<PayReturnBean>>post("https://m.mallsite.example/MallApi/Order/pay_union").tag(this)
                .params("ordernum", orderNo).params("pay_type", type).params("tag", tag)
                .execute(new BaseCallback<BaseResponse<PayReturnBean>>(view, true) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<BaseResponse<PayReturnBean>> response) {
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            view.showUnionPay(response.body().data, response.body().info);
                        } else {
                            view.showUnionError(response.body().info);
                        }
                    }
                });
    }

    /**
     * Same request as payUnion, but the body is parsed as WechatpayBean and routed to
     * showWechatPay or showWechatError.
     */
    public void payWechat(String orderNo, String type, String tag) {
        OkGo.<BaseResponse<WechatpayBean>>post("https://m.mallsite.example/MallApi/Order/pay_union").tag(this)
                .params("ordernum", orderNo).params("pay_type", type).params("tag", tag)
                .execute(new BaseCallback<BaseResponse<WechatpayBean>>(view, true) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<BaseResponse<WechatpayBean>> response) {
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            view.showWechatPay(response.body().data, response.body().info);
                        } else {
                            view.showWechatError(response.body().info);
                        }
                    }
                });
    }

    /**
     * Same request again, with the body parsed as AliPayBean and routed to showAliPay or
     * showAliError.
     */
    public void payAli(String orderNo, String type, String tag) {
        OkGo.<BaseResponse<AliPayBean>>post("https://m.mallsite.example/MallApi/Order/pay_union").tag(this)
                .params("ordernum", orderNo).params("pay_type", type).params("tag", tag)
                .execute(new BaseCallback<BaseResponse<AliPayBean>>(view, true) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<BaseResponse<AliPayBean>> response) {
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            view.showAliPay(response.body().data, response.body().info);
                        } else {
                            view.showAliError(response.body().info);
                        }
                    }
                });
    }
}
