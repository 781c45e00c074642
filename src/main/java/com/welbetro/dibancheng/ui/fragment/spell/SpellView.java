package com.welbetro.dibancheng.ui.fragment.spell;

import com.welbetro.dibancheng.bean.GoodsBean;
import com.welbetro.dibancheng.bean.LimtDatasBean;
import com.welbetro.dibancheng.ui.base.BaseView;

/**
 * Callbacks for SpellPresenter. loadMode carries loadType back; a value above zero means a next
 * page.
 */
public interface SpellView extends BaseView {

    void showError(String error);
    void showListError(String error,int loadMode);
    void showGoodsList(GoodsBean data,int loadMode);

    void showBanner(LimtDatasBean data);
}
