/*
 * Assigns WebView_for53Activity's title, container and WebView fields from views found by id under
 * the given root, and throws if any is missing or has the wrong type. unbind clears the stored
 * target first and then nulls all three fields. A second call finds the target already null and
 * throws IllegalStateException.
 */
package com.welbetro.dibancheng.ui.main;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welbetro.dibancheng.R;

public class WebView_for53Activity_ViewBinding implements Unbinder {
  private WebView_for53Activity target;

  public WebView_for53Activity_ViewBinding(WebView_for53Activity target, View source) {
    this.target = target;

    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    WebView_for53Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.mLinearLayout = null;
    target.webView = null;
  }
}
