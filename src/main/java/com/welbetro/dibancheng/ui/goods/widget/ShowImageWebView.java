/*
 * Lets a web page's images open ImageBrowserDialog: a script injected into the page calls back
 * into this view through a JavaScript bridge. Taps open the browser only after
 * setImageClickListener has been called, and only when the view's context is an Activity.
 */
package com.welbetro.dibancheng.ui.goods.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.util.Arrays;

/**
 * WebView whose page images open the image browser when tapped.
 */
public class ShowImageWebView extends WebView {
    private boolean imageClickEnabled;

    public ShowImageWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registered in the constructor so the injected script can reach openImage as
        // window.imageListener.
        addJavascriptInterface(this, "imageListener");
    }

    /** Lets taps on the page's images open the image browser. */
    public void setImageClickListener() {
        imageClickEnabled = true;
    }

    /** Makes every img of the loaded page report a tap, with its own url first. */
    public void addImageClickListener(WebView view) {
        // Each handler rotates the url list to start at the tapped image. With images a, b and c,
        // tapping b sends b, c, a joined by newlines. Only img elements that exist when this runs
        // get handlers.
        view.loadUrl("javascript:(function(){var imgs=document.getElementsByTagName('img'),urls=[];"
                + "for(var i=0;i<imgs.length;i++)urls.push(imgs[i].src);"
                + "for(var i=0;i<imgs.length;i++)imgs[i].onclick=(function(n){return function(){"
                + "window.imageListener.openImage(urls.slice(n).concat(urls.slice(0,n)).join('\\n'));};})(i);})()");
    }

    @JavascriptInterface
    public void openImage(String urls) {
        if (imageClickEnabled && getContext() instanceof Activity) {
            // Bridge calls arrive off the UI thread, so the dialog is created inside a posted
            // runnable.
            post(() -> new ImageBrowserDialog((Activity) getContext(), Arrays.asList(urls.split("\n"))).show());
        }
    }
}
