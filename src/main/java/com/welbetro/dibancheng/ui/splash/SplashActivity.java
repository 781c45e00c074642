/*
 * Shows the splash layout, then after a 2.5 second delay either goes straight to MainActivity or
 * first tries an automatic login with the stored credentials. The delay is a Handler message:
 * setupViews posts it, handleMessage runs autoLogin, and onDestroy removes it if the activity
 * closes first. Both login callbacks, success and showMessage, open MainActivity and finish the
 * splash, so every path ends on the main screen.
 */
package com.welbetro.dibancheng.ui.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.welbetro.dibancheng.MyApplication;
import com.welbetro.dibancheng.R;
import com.welbetro.dibancheng.ui.base.BaseActivity;
import com.welbetro.dibancheng.ui.base.BasePresenter;
import com.welbetro.dibancheng.ui.main.MainActivity;

public class SplashActivity extends BaseActivity implements SplashView {

    /**
     * Created when the activity is constructed, so it runs on that thread's looper. Message 1000
     * is the only one it acts on.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1000:
                    autoLogin(1000);
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public BasePresenter createPresenter() {
        return createSplashPresenter();
    }

    public SplashPresenter createSplashPresenter() {
        return new SplashPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void setupViews() {
        startDelayedJump();
    }

    public void startDelayedJump() {
        //给handler传递标志，即可实现跳转
        handler.sendEmptyMessageDelayed(1000, 2500);
    }

    @Override
    protected void onDestroy() {
        // Removes the pending message so autoLogin cannot start an activity after this one is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void autoLogin(int what) {
        // Auto-login is only tried when the application flag is set. Otherwise the app goes
        // directly to the main screen.
        if (MyApplication.isAutoLogin()) {
            ((SplashPresenter) presenter).login(MyApplication.getUserName(), MyApplication.getUserPwd());
        } else {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }


    @Override
    public void onLoginSuccess(String msg, String loginname) {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void showMessage(String msg) {
        // A failed login also leads to MainActivity, so the splash never stays on screen after the
        // delay.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
