/*
 * Fills list cells from MallIndexBean.ad5Entity banner entries by loading each entry's big image
 * with Glide.
 */
package com.welbetro.dibancheng.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welbetro.dibancheng.R;
import com.welbetro.dibancheng.bean.MallIndexBean;

import java.util.List;

public class SpecialAreaAdapter extends BaseQuickAdapter<MallIndexBean.ad5Entity, BaseViewHolder> {


    /**
     * layoutResId is the cell layout and must contain an ImageView with id img_view. data is the
     * list the adapter shows.
     */
    public SpecialAreaAdapter(int layoutResId, List<MallIndexBean.ad5Entity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallIndexBean.ad5Entity item) {
        // Only the big image is bound. Nothing else from the banner entry is set on the cell.
        Glide.with(getContext()).load(item.big).into((ImageView) helper.getView(R.id.img_view));
    }
}
