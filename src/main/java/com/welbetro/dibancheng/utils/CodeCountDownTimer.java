/*
 * Runs a countdown on a TextView used as a button. The original text is saved at construction so
 * onFinish can put it back.
 */
package com.welbetro.dibancheng.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码倒计时：按钮显示剩余秒数并禁用，结束后恢复
 */
public class CodeCountDownTimer extends CountDownTimer {
    private final TextView button;
    private final CharSequence text;

    public CodeCountDownTimer(TextView button, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.button = button;
        this.text = button.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        // Rounds up, so the display never shows 0s early: 59001 ms left gives 60s, and 1 ms gives
        // 1s.
        button.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        button.setText(text);
        button.setEnabled(true);
    }
}
