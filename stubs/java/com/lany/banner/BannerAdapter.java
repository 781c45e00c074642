// Replacement for com.lany.banner's BannerAdapter (not served): fills the image and title of each BannerView page.
package com.lany.banner;

import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public abstract class BannerAdapter<T> {
    final List<T> mData;

    public BannerAdapter(List<T> data) {
        mData = data;
    }

    public abstract void bindImage(ImageView imageView, T item);

    public abstract void bindTitle(TextView title, T item);

    public abstract void onItemClicked(int position, T item);
}
