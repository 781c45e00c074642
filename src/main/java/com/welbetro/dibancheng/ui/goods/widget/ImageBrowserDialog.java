/*
 * Shows a full-screen dialog that pages horizontally through a list of image urls with ViewPager2,
 * with a "position/count" label at the top. Each page is a plain ImageView filled by Glide, and
 * tapping any page dismisses the whole dialog. The page-change callback keeps the label in step
 * with the current page.
 */
package com.welbetro.dibancheng.ui.goods.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Full-screen image viewer: swipe through the images, tap one to close.
 */
public class ImageBrowserDialog extends Dialog {

    public ImageBrowserDialog(Activity activity, List<String> urls) {
        super(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ViewPager2 pager = new ViewPager2(activity);
        TextView indexTxt = new TextView(activity);
        indexTxt.setTextColor(Color.WHITE);
        indexTxt.setPadding(0, 40, 0, 0);
        // The label starts at page 1 before any callback runs. An empty list shows 1/0 and no
        // pages.
        indexTxt.setText("1/" + urls.size());
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView imageView = new ImageView(parent.getContext());
                imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // Each page view gets the dismiss listener once, when it is created, so a recycled
                // view that is rebound keeps it.
                imageView.setOnClickListener(v -> dismiss());
                return new RecyclerView.ViewHolder(imageView) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // Loading with the activity ties these Glide requests to that activity's
                // lifecycle.
                Glide.with(activity).load(urls.get(position)).into((ImageView) holder.itemView);
            }

            @Override
            public int getItemCount() {
                return urls.size();
            }
        });
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Positions are 0-based, so the third page reads 3/n.
                indexTxt.setText((position + 1) + "/" + urls.size());
            }
        });
        FrameLayout root = new FrameLayout(activity);
        root.addView(pager);
        // Added after the pager, so the label draws above the images.
        root.addView(indexTxt, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        setContentView(root);
    }
}
