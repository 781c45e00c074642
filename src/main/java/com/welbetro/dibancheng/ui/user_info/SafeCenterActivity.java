/*
 * Account security screen with two rows: one opens the password change screen, the other the
 * payment-password change screen. It uses WebViewPresenter and the WebViewView contract, but the
 * code here makes no presenter calls. Taps reach onClick through SafeCenterActivity_ViewBinding,
 * which attaches a listener to both rows.
 */
package com.welbetro.dibancheng.ui.user_info;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welbetro.dibancheng.R;
import com.welbetro.dibancheng.ui.base.BaseActivity;
import com.welbetro.dibancheng.ui.main.WebViewPresenter;
import com.welbetro.dibancheng.ui.main.WebViewView;

/**
 * 安全中心
 */
public class SafeCenterActivity extends BaseActivity<WebViewView, WebViewPresenter> implements WebViewView {
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.tel_txt)
    TextView telTxt;
    @BindView(R.id.change_pwd_btn)
    LinearLayout changePwdBtn;
    @BindView(R.id.change_paypwd_btn)
    LinearLayout changePaypwdBtn;

    @Override
    protected void initData(Bundle savedInstanceState) {
        titleTxt.setText("帐号安全设置");
    }

    /**
     * Nothing to set up, because the binding class attaches the click listeners.
     */
    @Override
    protected void setupViews() {

    }

    @OnClick({R.id.change_paypwd_btn, R.id.change_pwd_btn})
    public void onClick(View view) {
        // Only these two ids are bound to this method, so every tap takes one of the two cases.
        switch (view.getId()) {
            case R.id.change_pwd_btn:
                startActivity(new Intent(activity, ChangePwdActivity.class));
                break;
            case R.id.change_paypwd_btn:
                startActivity(new Intent(activity, ChangePayPwdActivity.class));
                break;
        }
    }

    @Override
    public WebViewPresenter createPresenter() {
        return new WebViewPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_safe_center;
    }
}
