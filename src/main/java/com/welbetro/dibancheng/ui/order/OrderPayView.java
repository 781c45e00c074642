/*
 * Callbacks OrderPayPresenter uses. Each request has one success and one error method; success
 * methods get the parsed data and, except showPayTypes, the server's info text.
 */
package com.welbetro.dibancheng.ui.order;

import com.welbetro.dibancheng.bean.AliPayBean;
import com.welbetro.dibancheng.bean.PayReturnBean;
import com.welbetro.dibancheng.bean.PayTypeBean;
import com.welbetro.dibancheng.bean.WechatpayBean;
import com.welbetro.dibancheng.ui.base.BaseView;

public interface OrderPayView extends BaseView{

    void showAliPay(AliPayBean data, String info);

    void showUnionPay(PayReturnBean data,String info);

    void showPayTypes(PayTypeBean data);

    void showWechatPay(WechatpayBean data, String info);

    void showPayTypesError(String info);

    void showUnionError(String info);

    void showWechatError(String info);

    void showAliError(String info);
}
