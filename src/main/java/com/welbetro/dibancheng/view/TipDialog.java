/*
 * Builds a message dialog from R.layout.dialog_tip. Each of its confirm and cancel buttons calls
 * the listener set for it or, when none is set, just dismisses the dialog. The text setters write
 * straight into views found in the constructor, so they work at any time after construction.
 */
package com.welbetro.dibancheng.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.welbetro.dibancheng.R;

/**
 * Tip dialog with a title, a message, a cancel and a confirm button.
 */
public class TipDialog extends Dialog {
    private final TextView titleTxt;
    private final TextView messageTxt;
    private final TextView confirmBtn;
    /**
     * Once this is set, confirm no longer dismisses on its own; the listener has to call dismiss
     * if the dialog should close.
     */
    private OnConfirmListener onConfirmListener;
    private OnCancelListener onCancelListener;

    public interface OnConfirmListener {
        void onConfirm();
    }

    public interface OnCancelListener {
        void onCancel();
    }

    public TipDialog(Context context) {
        super(context);
        // Has to come before setContentView, because window features can only be requested before
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_tip);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        titleTxt = findViewById(R.id.tip_title_txt);
        messageTxt = findViewById(R.id.tip_message_txt);
        confirmBtn = findViewById(R.id.tip_confirm_btn);
        confirmBtn.setOnClickListener(v -> {
            if (onConfirmListener != null) onConfirmListener.onConfirm();
            else dismiss();
        });
        findViewById(R.id.tip_cancel_btn).setOnClickListener(v -> {
            if (onCancelListener != null) onCancelListener.onCancel();
            else dismiss();
        });
    }

    /**
     * Overrides Dialog's title so the text goes to the layout's title view, since the window title
     * bar is removed.
     */
    @Override
    public void setTitle(CharSequence title) {
        titleTxt.setText(title);
    }

    public void setMessage(String message) {
        messageTxt.setText(message);
    }

    public void setConfirmText(String text) {
        confirmBtn.setText(text);
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        onConfirmListener = listener;
    }

    public void setOnCancelListener(OnCancelListener listener) {
        onCancelListener = listener;
    }
}
