/*
 * Process-wide mutable width and height; both stay 0 until some code assigns them.
 */
package com.welbetro.dibancheng.ui.goods.image;

/**
 * Screen size holder for the image browser.
 */
public class ScreenDimens {
    public static int width;
    public static int height;
}
