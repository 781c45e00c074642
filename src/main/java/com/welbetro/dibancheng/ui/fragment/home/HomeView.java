/*
 * Display hooks for HomePresenter: index data, a goods page with its loader flag, and two message
 * paths, showInfo for goods failures and showError for index failures.
 */
package com.welbetro.dibancheng.ui.fragment.home;

import com.welbetro.dibancheng.bean.GoodsBean;
import com.welbetro.dibancheng.bean.MallIndexBean;
import com.welbetro.dibancheng.ui.base.BaseView;

public interface HomeView extends BaseView {

  void showInfo(String message);

  void showError(String message);

  void showIndex(MallIndexBean bean);

  void showGoods(GoodsBean bean, int loader);

}
