/*
 * Shows a web page whose address and title come from the launching intent's "url" and "title"
 * extras. setupViews fills the title bar and builds an AgentWeb instance inside mLinearLayout, and
 * that instance then owns the web view. Key presses and the pause, resume and destroy callbacks go
 * to that instance before the activity's own handling. The presenter adds no behaviour.
 */
package com.welbetro.dibancheng.ui.main;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.just.agentweb.AgentWeb;
import com.welbetro.dibancheng.R;
import com.welbetro.dibancheng.ui.base.BasePresenter;
import com.welbetro.dibancheng.ui.base.BaseActivity;

public class WebViewActivity extends BaseActivity implements WebViewView {

  private String url;
  @BindView(R.id.mLinearLayout)
  LinearLayout mLinearLayout;
  @BindView(R.id.title_txt)
  TextView titleTxt;
  AgentWeb agentWeb;

  @Override protected int getLayoutId() {
    return R.layout.activity_webview;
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

    // The web view fills the container in both directions, shows AgentWeb's default progress
    // indicator and starts loading at once.
    agentWeb = AgentWeb.with(this)
        .setAgentWebParent(mLinearLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
        .useDefaultIndicator()
        .createAgentWeb()
        .ready()
        .go(url);
  }
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // When AgentWeb reports the key as handled, the event stops here; otherwise the activity's
    // default handling runs, such as closing the screen on back.
    if (agentWeb.handleKeyEvent(keyCode, event)) {
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override protected void onPause() {
    agentWeb.getWebLifeCycle().onPause();
    super.onPause();
  }

  @Override protected void onResume() {
    agentWeb.getWebLifeCycle().onResume();
    super.onResume();
  }

  @Override protected void onDestroy() {
    agentWeb.getWebLifeCycle().onDestroy();
    super.onDestroy();
  }
}
