/*
 * Loads the intent's "url" in a WebView declared in the layout and lets the page call into the app
 * through a JavaScript bridge. setupViews sets the title from the "title" extra, then loadUrl
 * configures the settings and registers the bridge before loading, so the bridge exists when the
 * page's scripts run. Through the bridge the page can store one string under the key "js" in
 * DataStore and read it back.
 */
package com.welbetro.dibancheng.ui.main;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.welbetro.dibancheng.R;
import com.welbetro.dibancheng.ui.base.BasePresenter;
import com.welbetro.dibancheng.ui.base.BaseActivity;
import com.welbetro.dibancheng.utils.DataStore;

public class WebView_for53Activity extends BaseActivity implements WebViewView {

  private String url;
  @BindView(R.id.mLinearLayout) LinearLayout mLinearLayout;
  @BindView(R.id.title_txt) TextView titleTxt;
  @BindView(R.id.web_view) WebView webView;

  @Override protected int getLayoutId() {
    return R.layout.activity_webview_53;
  }

  @Override protected void initData(Bundle savedInstanceState) {
  }

  @Override public BasePresenter createPresenter() {
    return newPresenter();
  }

  public WebViewPresenter newPresenter() {
    return new WebViewPresenter();
  }

  @Override protected void setupViews() {
    url = getIntent().getStringExtra("url");
    titleTxt.setText(getIntent().getStringExtra("title"));
    loadUrl(url);
  }

  private void loadUrl(String url) {
    webView.getSettings().setSupportZoom(true);
    webView.getSettings().setBuiltInZoomControls(true);
    // JavaScript must be on for the page to reach the bridge object registered below.
    webView.getSettings().setJavaScriptEnabled(true);
    //允许js和Android互交
    webView.getSettings().setAllowFileAccess(true);
    //开启从WebView可访问文件

    //将图片调整到合适大小
    webView.getSettings().setUseWideViewPort(true);
    webView.requestFocus();
    //扩大比例的缩放
    webView.getSettings().setLoadWithOverviewMode(true);
    //加入localStorage支持
    webView.getSettings().setDomStorageEnabled(true);
    //加入地理定位支持
    webView.getSettings().setGeolocationEnabled(true);
    //设置缓存
    webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
    webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
    //系统版本大于等于21时才走这个方法
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      // Secure pages may not load plain HTTP resources; this setting exists only from API 21,
      // hence the version check.
      webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    }
    //绑定H5/JS
    //注入对象
    webView.addJavascriptInterface(new JsBridge(WebView_for53Activity.this), "jsInterface");
    webView.loadUrl(url);
  }

  public class JsBridge {

    private Context context;
    private DataStore dataStore;

    public JsBridge(Context context) {
      this.context = context;
    }

    @JavascriptInterface
    public void openAndroid(String data) {
      // The argument is ignored; the call only shows a fixed short toast.
      Toast.makeText(context, "返回按钮监控", Toast.LENGTH_SHORT).show();
    }

    @JavascriptInterface
    public void writeData(String data) {
      dataStore = DataStore.getInstance(context);
      dataStore.putString("js", data);
    }

    @JavascriptInterface
    public String giveInformation(String data) {
      dataStore = DataStore.getInstance(context);
      return dataStore.getString("js");
    }
  }
}
