/*
 * Binds WuliuInfoActivity's title and list views from the given source and clears them on unbind.
 * Unbinding twice throws IllegalStateException, and a missing or mistyped view fails at
 * construction.
 */
package com.welbetro.dibancheng.ui.order;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welbetro.dibancheng.R;

public class WuliuInfoActivity_ViewBinding implements Unbinder {
    private WuliuInfoActivity target;


    public WuliuInfoActivity_ViewBinding(WuliuInfoActivity target, View source) {
        this.target = target;

        target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        WuliuInfoActivity target = this.target;
        // target is cleared before the fields, which is what makes a second call fail.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTxt = null;
        target.recyclerView = null;
    }
}
