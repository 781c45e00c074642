/*
 * Lays RadioButtons out left to right and starts a new row when the next one would pass the
 * available width. onMeasure and onLayout both run place over the measured children: the first run
 * only sizes the group, the second positions the children, so both passes produce the same rows.
 * Checking a button reports its text to an optional listener.
 */
package com.welbetro.dibancheng.ui.goods.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * RadioGroup that wraps its buttons in rows and reports the checked button's text.
 */
public class CustomRadioGroup extends RadioGroup {
    /**
     * Gaps in pixels between buttons in a row and between rows. The setters below convert them
     * from dp.
     */
    private int horizontalSpacing;
    private int verticalSpacing;
    private OnOptionSelectedListener listener;

    public interface OnOptionSelectedListener {
        void onSelected(String result);
    }

    public CustomRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnCheckedChangeListener((group, checkedId) -> {
            RadioButton button = findViewById(checkedId);
            // The listener also fires with -1 when the check is cleared, and findViewById then
            // returns null. The isChecked test makes sure only a newly checked button is reported.
            if (listener != null && button != null && button.isChecked()) {
                listener.onSelected(button.getText().toString());
            }
        });
    }

    public void setListener(OnOptionSelectedListener listener) {
        this.listener = listener;
    }

    /** Spacing in dp. */
    public void setHorizontalSpacing(int spacing) {
        // The cast truncates: 5 dp at density 2.75 gives 13.75, stored as 13 px.
        horizontalSpacing = (int) (spacing * getResources().getDisplayMetrics().density);
        requestLayout();
    }

    /** Spacing in dp. */
    public void setVerticalSpacing(int spacing) {
        verticalSpacing = (int) (spacing * getResources().getDisplayMetrics().density);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no width limit, every child stays on one row.
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        for (int i = 0; i < getChildCount(); i++) {
            measureChild(getChildAt(i), widthMeasureSpec, heightMeasureSpec);
        }
        int[] size = place(maxWidth, false);
        setMeasuredDimension(resolveSize(size[0] + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size[1] + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        place(r - l - getPaddingLeft() - getPaddingRight(), true);
    }

    /** Puts the children in rows no wider than maxWidth; returns the width and height used. */
    private int[] place(int maxWidth, boolean layout) {
        int x = 0, y = 0, rowHeight = 0, width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // A row wraps only when it already holds a child, so a child wider than maxWidth still
            // gets a row of its own. Example with maxWidth 200, spacing 10 and three 80 px
            // children: the first two sit at x 0 and 90. The third would end at 260, so it wraps
            // to x 0 on the next row, and the width returned is 170.
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += rowHeight + verticalSpacing;
                rowHeight = 0;
            }
            if (layout) {
                child.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + w, getPaddingTop() + y + h);
            }
            // The width counts the child's right edge, not the spacing added after it, so no
            // trailing gap is reported.
            width = Math.max(width, x + w);
            x += w + horizontalSpacing;
            rowHeight = Math.max(rowHeight, h);
        }
        return new int[]{width, y + rowHeight};
    }
}
