/*
 * Callbacks through which HomeGoodsPresenter delivers a goods page or a failure message, each with
 * the loader flag of its request.
 */
package com.welbetro.dibancheng.ui.fragment.home;

import com.welbetro.dibancheng.bean.GoodsBean;
import com.welbetro.dibancheng.ui.base.BaseView;

public interface HomeGoodsView extends BaseView {

  void showGoods(GoodsBean bean, int loader);

  void showGoodsMessage(String message, int loader);

}
