/*
 * Binds each MallIndexBean.catesEntity to one row of the given layout: its name goes into txt_view
 * and its thumb image, loaded through Glide, goes into img_view.
 */
package com.welbetro.dibancheng.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welbetro.dibancheng.R;
import com.welbetro.dibancheng.bean.MallIndexBean;

import java.util.List;

public class CategoryAdapter extends BaseQuickAdapter<MallIndexBean.catesEntity, BaseViewHolder> {

    public CategoryAdapter(int layoutResId, List<MallIndexBean.catesEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallIndexBean.catesEntity item) {
        helper.setText(R.id.txt_view, item.name);
        // The layout must hold img_view as an ImageView, or this cast throws.
        Glide.with(getContext()).load(item.thumb).into((ImageView) helper.getView(R.id.img_view));

    }
}
