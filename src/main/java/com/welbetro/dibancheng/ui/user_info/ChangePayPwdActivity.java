/*
 * Resets the payment password after SMS verification. setupViews attaches a countdown timer to the
 * get-code button and asks the presenter for the account's pay-password info, whose phone number
 * showPayPwd then displays. Requesting a code goes through the presenter, and only the
 * showCodeSent callback starts the countdown. Submit checks the code and the new password, then
 * calls submitForgetPwd. showPwdReset saves the new password locally, and onDestroy stops the
 * timer.
 */
package com.welbetro.dibancheng.ui.user_info;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welbetro.dibancheng.R;
import com.welbetro.dibancheng.bean.ChangePayPwdBean;
import com.welbetro.dibancheng.ui.base.BaseActivity;
import com.welbetro.dibancheng.ui.base.BasePresenter;
import com.welbetro.dibancheng.utils.CodeCountDownTimer;
import com.welbetro.dibancheng.utils.SpUtils;
import com.welbetro.dibancheng.utils.StringUtils;

public class ChangePayPwdActivity extends BaseActivity implements PayPasswordView {

    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.tel_txt)
    TextView telTxt;
    @BindView(R.id.code_edit)
    EditText codeEdit;
    @BindView(R.id.get_code_btn)
    TextView getCodeBtn;
    @BindView(R.id.pwd_edit)
    EditText pwdEdit;
    @BindView(R.id.submit_btn)
    TextView submitBtn;

    /**
     * Created in setupViews and used again in showCodeSent and onDestroy, so both of those assume
     * setupViews has already run.
     */
    private CodeCountDownTimer countDownTimer;

    public PayPasswordPresenter createPresenter() {
        return new PayPasswordPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_paypwd;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        titleTxt.setText("修改支付密码-认证");
    }

    @Override
    protected void setupViews() {
        // 60000 ms in steps of 1000 ms gives 60 one-second ticks, which are applied to getCodeBtn.
        countDownTimer = new CodeCountDownTimer(getCodeBtn, 60000L, 1000L);
        ((PayPasswordPresenter) presenter).loadPayPwdInfo();
    }

    @OnClick({R.id.get_code_btn, R.id.submit_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            // The countdown does not start here. A send that fails never reaches showCodeSent, so
            // the button stays usable.
            case R.id.get_code_btn:
                ((PayPasswordPresenter) presenter).sendVerifyCode("");
                break;
            case R.id.submit_btn:
                // Code is checked before password, both after trimming. The first empty field
                // shows its toast, and the presenter is not called.
                if (StringUtils.isEmpty(codeEdit.getText().toString().trim())) {
                    showToast("请输入验证码");
                } else if (StringUtils.isEmpty(pwdEdit.getText().toString().trim())) {
                    showToast("请输入支付密码");
                } else {
                    ((PayPasswordPresenter) presenter).submitForgetPwd(codeEdit.getText().toString().trim(), pwdEdit.getText().toString().trim());
                }
                break;
        }
    }

    @Override
    public void showError(String error) {
        showToast(error);
    }

    @Override
    public void showCodeSent(String message) {
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled before super.onDestroy so its ticks stop updating the button once
        // the screen is gone.
        countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void showPayPwd(String msg, ChangePayPwdBean bean) {
        telTxt.setText(bean.tel);
    }

    @Override
    public void showPwdReset(String message, String password) {
        // Saves the new password under "user_pay_pwd". The screen stays open and shows no message.
        SpUtils.putString("user_pay_pwd", password);
    }
}
