// Replacement for me.bakumon's BulletinAdapter (not served): builds the rows a BulletinView shows.
package me.bakumon.library.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.util.List;

public abstract class BulletinAdapter<T> {
    private final Context context;
    protected List<T> mData;

    public BulletinAdapter(Context context, List<T> data) {
        this.context = context;
        mData = data;
    }

    public int getCount() {
        return mData.size();
    }

    public abstract View getView(int position);

    protected View getRootView(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, null);
    }
}
