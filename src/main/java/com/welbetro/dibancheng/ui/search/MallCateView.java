package com.welbetro.dibancheng.ui.search;

import com.welbetro.dibancheng.bean.MallCateIndexBean;
import com.welbetro.dibancheng.ui.base.BaseView;

/**
 * 商城分类页面需要实现的方法
 */
public interface MallCateView extends BaseView {

    /**
     * 显示异常信息
     * @param msg 异常信息
     */
    public void showMessage(String msg);

    /**
     * 展示分类列表
     * @param data 分类数据
     */
    public void showCategories(MallCateIndexBean data);

}
