/*
 * ImageView that clips its drawing to a rectangle with 12-pixel rounded corners. onDraw builds the
 * outline from straight edges and quadratic curves, using the size cached in onLayout. A view
 * narrower than 12 or at most 12 pixels tall is drawn unclipped.
 */
package com.welbetro.dibancheng.ui.main;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class RoundImageView extends AppCompatImageView {

    float width;
    float height;


    /**
     * The constructors chain down to the three-argument one, so init runs up to three times. It
     * only sets the layer type, so repeated calls are harmless.
     */
    public RoundImageView(Context context) {
        this(context, null);
        init(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        //只有在4.3以下才需要设置
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        width = getWidth();
        height = getHeight();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Example for a 100×40 view: the path runs from (12,0) to (88,0), curves via control point
        // (100,0) to (100,12), goes down to (100,28), and continues the same way. Each corner's
        // control point is the rectangle's own corner.
        if (width >= 12 && height > 12) {
            Path path = new Path();
            path.moveTo(12, 0);
            path.lineTo(width - 12, 0);
            path.quadTo(width, 0, width, 12);
            path.lineTo(width, height - 12);
            path.quadTo(width, height, width - 12, height);
            path.lineTo(12, height);
            path.quadTo(0, height, 0, height - 12);
            path.lineTo(0, 12);
            path.quadTo(0, 0, 12, 0);

            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }
}
