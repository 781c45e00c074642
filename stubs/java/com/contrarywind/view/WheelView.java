// Replacement for Android-PickerView's WheelView (com.contrarywind, not served): a list dragged up and down; the middle row is the choice.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.Collections;
import java.util.List;

public class WheelView extends View {
    private static final int ROWS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float rowHeight;
    private List<?> items = Collections.emptyList();
    private int currentItem, downItem, dividerColor = 0xFFD5D5D5;
    private float offset, lastY, downY;
    private OnItemSelectedListener listener;

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
        rowHeight = paint.getTextSize() * 2.4f;
    }

    /**
     * Takes a plain list; the library's WheelView is fed through setAdapter with a WheelAdapter
     * instead.
     */
    public void setItems(List<?> items) {
        this.items = items == null ? Collections.emptyList() : items;
        currentItem = 0;
        offset = 0;
        invalidate();
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize((int) (ROWS * rowHeight), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float middle = getHeight() / 2f;
        for (int i = 0; i < items.size(); i++) {
            float y = middle + (i - currentItem) * rowHeight + offset;
            if (Math.abs(y - middle) > middle + rowHeight) continue;
            Object item = items.get(i);
            paint.setColor(i == currentItem ? 0xFF2A2A2A : 0xFFA8A8A8);
            String text = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : item == null ? "" : String.valueOf(item);
            canvas.drawText(String.valueOf(text), getWidth() / 2f, y - (paint.ascent() + paint.descent()) / 2, paint);
        }
        paint.setColor(dividerColor);
        canvas.drawLine(0, middle - rowHeight / 2, getWidth(), middle - rowHeight / 2, paint);
        canvas.drawLine(0, middle + rowHeight / 2, getWidth(), middle + rowHeight / 2, paint);
    }

    /** Dragging moves the rows; a tap without a drag chooses the row tapped. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = downY = event.getY();
                downItem = currentItem;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                moveTo(currentItem + Math.round(-offset / rowHeight));
                offset = Math.max(-rowHeight / 2, Math.min(rowHeight / 2, offset));
                break;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getY() - downY) < rowHeight / 4) moveTo(currentItem + Math.round((event.getY() - getHeight() / 2f) / rowHeight));
                // fall through
            case MotionEvent.ACTION_CANCEL:
                offset = 0;
                if (currentItem != downItem && listener != null) listener.onItemSelected(currentItem);
                break;
        }
        invalidate();
        return true;
    }

    private void moveTo(int index) {
        if (items.isEmpty()) return;
        index = Math.max(0, Math.min(items.size() - 1, index));
        offset += (index - currentItem) * rowHeight;
        currentItem = index;
    }
}
