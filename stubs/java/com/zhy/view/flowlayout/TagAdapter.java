// Replacement for hongyang's TagAdapter (com.zhy.view.flowlayout, not served): makes the tag views of a TagFlowLayout.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

/**
 * Lacks TagAdapter's setSelectedList, onSelected and unSelected hooks.
 */
public abstract class TagAdapter<T> {
    final List<T> datas;
    TagFlowLayout layout;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** Whether the tag at position is drawn selected. */
    public boolean setSelected(int position, T t) {
        return false;
    }

    public void notifyDataChanged() {
        if (layout != null) layout.showTags(this);
    }
}
