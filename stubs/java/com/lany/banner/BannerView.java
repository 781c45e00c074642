// Replacement for com.lany.banner's BannerView (not served): swipeable image pages with a title; a tap reports the page.
package com.lany.banner;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public class BannerView extends FrameLayout {
    private final ViewPager2 pager;

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager2(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public <T> void setAdapter(BannerAdapter<T> adapter) {
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                FrameLayout page = new FrameLayout(parent.getContext());
                page.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT));
                ImageView image = new ImageView(parent.getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                page.addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                TextView title = new TextView(parent.getContext());
                title.setTextColor(Color.WHITE);
                page.addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
                return new RecyclerView.ViewHolder(page) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ViewGroup page = (ViewGroup) holder.itemView;
                T item = adapter.mData.get(position);
                adapter.bindImage((ImageView) page.getChildAt(0), item);
                adapter.bindTitle((TextView) page.getChildAt(1), item);
                page.setOnClickListener(v -> adapter.onItemClicked(position, item));
            }

            @Override
            public int getItemCount() {
                return adapter.mData.size();
            }
        });
    }
}
