/*
 * Glide transformation that redraws a bitmap through a shader into a rounded rectangle inset by
 * margin, leaving the corners and the margin transparent. radius and margin also form the cache
 * key and the equality test, so two instances with the same values share cached results.
 */
package com.welbetro.dibancheng.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Glide 圆角：radius 圆角半径，margin 四周留白（px）
 */
public class CornerTransform extends BitmapTransformation {
    private final int radius;
    private final int margin;

    public CornerTransform(int radius, int margin) {
        this.radius = radius;
        this.margin = margin;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The output keeps the source size, not outWidth and outHeight. The pool's get returns a
        // cleared bitmap, so everything outside the rectangle stays transparent.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // The shader maps source pixels to their own positions, so the margin crops the edges
        // instead of shrinking the image. For example, a 100x100 source with margin 4 keeps only
        // the region from 4 to 96 on each axis.
        new Canvas(result).drawRoundRect(new RectF(margin, margin, width - margin, height - margin), radius, radius, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(("CornerTransform" + radius + "_" + margin).getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CornerTransform && ((CornerTransform) o).radius == radius && ((CornerTransform) o).margin == margin;
    }

    @Override
    public int hashCode() {
        return ("CornerTransform" + radius + "_" + margin).hashCode();
    }
}
