/*
 * Callbacks the cart presenter uses to deliver goods pages, cart contents, deletion results and
 * server error messages to the screen.
 */
package com.welbetro.dibancheng.ui.fragment.cart;

import com.welbetro.dibancheng.bean.CartBean;
import com.welbetro.dibancheng.bean.GoodsBean;
import com.welbetro.dibancheng.ui.base.BaseView;

public interface CartView extends BaseView{

    //商品列表
    void showGoodsList(GoodsBean data,int loadMore);

    //购物车列表
    void showCart(CartBean data);

    //购物车列表删除成功
    void onDeleteSuccess(String info);

    void showError(String info);
}
