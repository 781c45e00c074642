/*
 * Callbacks that GoodsPresenter invokes after a request. There is one per successful result type,
 * plus showMessage, which every request uses to show the server's info text when the status is not
 * a success.
 */
package com.welbetro.dibancheng.ui.goods;

import com.welbetro.dibancheng.bean.GoodsAddCartBean;
import com.welbetro.dibancheng.bean.GoodsDetailBean;
import com.welbetro.dibancheng.bean.GoodsShareBean;
import com.welbetro.dibancheng.bean.GoodsSpecPriceBean;
import com.welbetro.dibancheng.ui.base.BaseView;

public interface GoodsView extends BaseView {
    void showGoodsDetail(GoodsDetailBean goodsDetailBean);
    void showShareInfo(GoodsShareBean data);
    void showSpecPrice(GoodsSpecPriceBean goodsSpecPriceBean, String specChoiceText);
    void showMessage(String message);
    void onAddCartResult(GoodsAddCartBean goodsAddCartBean, String info);
    void onCollectRemoved(String info);
    void onCollectAdded(String info);

}
