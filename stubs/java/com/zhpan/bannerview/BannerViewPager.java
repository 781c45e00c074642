// Replacement for BannerViewPager (com.zhpan.bannerview, not served): a ViewPager2 that turns its pages on its own and draws dots.
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.bannerview.utils.BannerUtils;

import java.util.List;

public class BannerViewPager<T, VH extends BaseViewHolder<T>> extends FrameLayout {
    private final ViewPager2 pager;
    private BaseBannerAdapter<T, VH> adapter;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int interval = 3000, indicatorStyle, slideMode, indicatorGravity;
    private int normalColor = Color.LTGRAY, checkedColor = Color.WHITE, normalWidth = BannerUtils.dp2px(8), checkedWidth = normalWidth;
    private float position;
    /**
     * Keeps turning while a page is being dragged, unlike BannerViewPager, which pauses auto-play
     * on touch.
     */
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // Wraps from the last page to page 0 with a backward scroll, unlike BannerViewPager,
            // which keeps scrolling forward when looping.
            pager.setCurrentItem((pager.getCurrentItem() + 1) % adapter.getItemCount());
            postDelayed(this, interval);
        }
    };

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager2(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int page, float offset, int offsetPixels) {
                position = page + offset;
                invalidate();
            }
        });
    }

    public BannerViewPager<T, VH> setRoundCorner(int radius) {
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
        return this;
    }

    public BannerViewPager<T, VH> setPageMargin(int margin) {
        pager.setPageTransformer(new MarginPageTransformer(margin));
        return this;
    }

    public BannerViewPager<T, VH> setAdapter(BaseBannerAdapter<T, VH> adapter) {
        this.adapter = adapter;
        pager.setAdapter(adapter);
        return this;
    }

    /** 0: circles, 4: rounded bars. */
    public BannerViewPager<T, VH> setIndicatorStyle(int style) {
        // BannerViewPager's DASH style (2) and any other value are drawn as circles here.
        indicatorStyle = style;
        return this;
    }

    /** 2: the checked dot slides with the page; otherwise it jumps. */
    public BannerViewPager<T, VH> setIndicatorSlideMode(int mode) {
        // BannerViewPager's WORM, SCALE and COLOR modes also jump here.
        slideMode = mode;
        return this;
    }

    /** 0: centred; otherwise at the end. */
    public BannerViewPager<T, VH> setIndicatorGravity(int gravity) {
        // BannerViewPager's START gravity (2) therefore lands at the end here.
        indicatorGravity = gravity;
        return this;
    }

    /** Only the plain style (0), one page at a time, is drawn. */
    public BannerViewPager<T, VH> setPageStyle(int pageStyle) {
        return this;
    }

    public BannerViewPager<T, VH> setInterval(int interval) {
        this.interval = interval;
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorSliderColor(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorSliderWidth(int normalWidth, int checkedWidth) {
        this.normalWidth = normalWidth;
        this.checkedWidth = checkedWidth;
        return this;
    }

    public void create(List<T> data) {
        adapter.data.clear();
        adapter.data.addAll(data);
        adapter.notifyDataSetChanged();
        pager.setCurrentItem(0, false);
        position = 0;
        startLoop();
    }

    private void startLoop() {
        removeCallbacks(next);
        if (adapter != null && adapter.getItemCount() > 1) postDelayed(next, interval);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = adapter == null ? 0 : adapter.getItemCount();
        if (count < 2) return;
        float slot = Math.max(normalWidth, checkedWidth) + normalWidth;
        float start = indicatorGravity == 0 ? (getWidth() - count * slot) / 2 : getWidth() - count * slot - normalWidth;
        float y = getHeight() - BannerUtils.dp2px(12);
        for (int i = 0; i < count; i++) {
            drawDot(canvas, start + (i + 0.5f) * slot, y, normalWidth, normalColor);
        }
        float checked = slideMode == 2 ? position : Math.round(position);
        drawDot(canvas, start + (checked + 0.5f) * slot, y, checkedWidth, checkedColor);
    }

    private void drawDot(Canvas canvas, float x, float y, float width, int color) {
        float half = indicatorStyle == 4 ? normalWidth / 4f : width / 2;
        paint.setColor(color);
        canvas.drawRoundRect(x - width / 2, y - half, x + width / 2, y + half, half, half, paint);
    }
}
