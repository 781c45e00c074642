// Replacement for me.bakumon's BulletinView (not served): shows its adapter's rows one at a time, turning to the next every 3 s.
package me.bakumon.library.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import me.bakumon.library.adapter.BulletinAdapter;

public class BulletinView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnBulletinItemClickListener listener;
    private int shown;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            show(shown + 1);
            handler.postDelayed(this, 3000);
        }
    };

    public interface OnBulletinItemClickListener {
        void onBulletinItemClick(int position);
    }

    public BulletinView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnBulletinItemClickListener(OnBulletinItemClickListener listener) {
        this.listener = listener;
    }

    public void setAdapter(BulletinAdapter<?> adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i);
            int position = i;
            row.setOnClickListener(v -> {
                if (listener != null) listener.onBulletinItemClick(position);
            });
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        }
        show(0);
        startTurning();
    }

    private void show(int index) {
        shown = getChildCount() == 0 ? 0 : index % getChildCount();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == shown ? VISIBLE : GONE);
        }
    }

    private void startTurning() {
        handler.removeCallbacks(next);
        if (getChildCount() > 1 && isAttachedToWindow()) handler.postDelayed(next, 3000);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startTurning();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
