/*
 * View holder for one banner page that loads its bound string into the banner_image ImageView with
 * Glide.
 */
package com.welbetro.dibancheng.banner;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.welbetro.dibancheng.R;
import com.zhpan.bannerview.BaseViewHolder;

/**
 * 轮播图条目
 */

public class BannerViewHolder extends BaseViewHolder<String> {
    public BannerViewHolder(View itemView) {
        super(itemView);
        ImageView imageView = findView(R.id.banner_image);
    }

    public void bindData(String data, int position, final int pageSize) {
        ImageView imageView = findView(R.id.banner_image);

        // Glide ties the load to the view's lifecycle, and loading into the same view again
        // replaces the earlier request.
        Glide.with(imageView)
                .load(data)
                .into(imageView);
    }
}
