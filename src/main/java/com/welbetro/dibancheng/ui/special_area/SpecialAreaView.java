/*
 * Callbacks the special-area presenter uses to deliver hot goods, paged goods lists, errors and
 * messages.
 */
package com.welbetro.dibancheng.ui.special_area;

import com.welbetro.dibancheng.bean.GoodsBean;
import com.welbetro.dibancheng.bean.LimtDatasBean;
import com.welbetro.dibancheng.ui.base.BaseView;

public interface SpecialAreaView extends BaseView {

    void showMessage(String msg);

    void showHotGoods(LimtDatasBean data, int type);

    void showGoodsList(GoodsBean data, int loadMore);

    void showGoodsError(String msg, int loadMore);
}
