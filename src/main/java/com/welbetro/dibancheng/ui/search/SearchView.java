package com.welbetro.dibancheng.ui.search;

import com.welbetro.dibancheng.bean.GoodsBean;
import com.welbetro.dibancheng.ui.base.BaseView;

/**
 * 搜索页接口
 */
public interface SearchView extends BaseView {

    /**
     * 给View使用，显示异常或无结果文案
     * @param msg 错误信息
     * @param loadMore 大于0表示加载更多，否则表示刷新
     */
    public void showMessage(String msg, int loadMore);

    /**
     * 展示商品列表
     * @param data 商品数据
     * @param loadMore 大于0表示加载更多，否则表示刷新
     */
    public void showGoods(GoodsBean data, int loadMore);
}
