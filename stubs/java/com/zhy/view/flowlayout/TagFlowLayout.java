// Replacement for hongyang's TagFlowLayout (com.zhy.view.flowlayout, not served): shows its TagAdapter's tag views in wrapping rows.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TagFlowLayout extends FlowLayout {
    private TagAdapter<?> adapter;
    private OnTagClickListener onTagClickListener;

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.layout = this;
        showTags(adapter);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    <T> void showTags(TagAdapter<T> tags) {
        if (tags != adapter) return;
        removeAllViews();
        for (int i = 0; i < tags.datas.size(); i++) {
            T item = tags.datas.get(i);
            View tagView = tags.getView(this, i, item);
            tagView.setSelected(tags.setSelected(i, item));
            int position = i;
            // A tap never toggles selection, unlike hongyang's TagFlowLayout, which selects tags
            // up to max_select and reports them to an OnSelectListener.
            tagView.setOnClickListener(v -> {
                if (onTagClickListener != null) onTagClickListener.onTagClick(v, position, this);
            });
            addView(tagView);
        }
    }
}
