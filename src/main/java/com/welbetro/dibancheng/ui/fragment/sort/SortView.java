package com.welbetro.dibancheng.ui.fragment.sort;

import com.welbetro.dibancheng.bean.GoodsBean;
import com.welbetro.dibancheng.bean.MallCateIndexBean;
import com.welbetro.dibancheng.ui.base.BaseView;

/**
 * Callbacks for SortPresenter. loadMode carries back the loadType given to loadGoods; a value above
 * zero means a next page.
 */
public interface SortView extends BaseView {

    void showError(String error);
    void showListError(String error,int loadMode);
    void showGoodsList(GoodsBean data,int loadMode);
    void showCategories(MallCateIndexBean data);
}
