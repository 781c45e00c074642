/*
 * Adapter for the zhpan banner view whose pages are strings: every page inflates item_slide_mode,
 * gets a BannerViewHolder, and onBind passes the page's string to the holder to load.
 */
package com.welbetro.dibancheng.banner;

import android.view.View;

import com.welbetro.dibancheng.R;
import com.zhpan.bannerview.BaseBannerAdapter;

/**
 * 轮播图适配器
 */

public class BannerAdapter extends BaseBannerAdapter<String, BannerViewHolder> {
    @Override
    public BannerViewHolder createViewHolder(View view, int viewType) {
        return createHolder(view, viewType);
    }

    @Override
    protected void onBind(BannerViewHolder holder, String data, int position, int pageSize) {
        holder.bindData(data, position, pageSize);
    }

    /**
     * createViewHolder delegates here, so a subclass that overrides this changes the holder for
     * every page.
     */
    public BannerViewHolder createHolder(View v, int viewType) {
        return new BannerViewHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_slide_mode;

    }
}
