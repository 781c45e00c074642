/*
 * Shows a clear icon at the right end of the field only while it has focus and holds text, and
 * empties the field when a tap is released over that icon. Text and focus changes both recompute
 * the right compound drawable, and the touch handler treats a non-null right drawable as the sign
 * that the icon is showing.
 */
package com.welbetro.dibancheng.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * EditText with a clear icon at its right end while it has focus and text.
 */
public class DelEditText extends AppCompatEditText {
    /**
     * Sized once to a square as wide as the text size; this same instance is put into and taken
     * out of the right slot.
     */
    private Drawable delIcon;

    public DelEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        delIcon = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        int size = (int) getTextSize();
        delIcon.setBounds(0, 0, size, size);
    }

    private void updateDelIcon() {
        // The null check covers calls that arrive before the constructor has assigned delIcon.
        if (delIcon == null) return;
        Drawable[] d = getCompoundDrawables();
        // Keeps the left, top and bottom drawables and swaps only the right one.
        setCompoundDrawables(d[0], d[1], hasFocus() && length() > 0 ? delIcon : null, d[3]);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateDelIcon();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateDelIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A release counts as a tap on the icon only while the icon is set and x is at or past the
        // width minus the total right padding, which includes the drawable. For example, a width
        // of 400 and a total right padding of 60 make any x from 340 on clear the text.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getTotalPaddingRight()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
