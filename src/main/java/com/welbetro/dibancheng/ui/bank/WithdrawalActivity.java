/*
 * Screen for withdrawing money to the user's bank card. Every resume reloads the card and balance
 * through BankWithdrawPresenter. The balance is kept so the withdraw-all button can copy it into
 * the amount field. Submit sends the amount only when it is non-empty and the agreement box is
 * checked. The agreement link opens a web page, and a successful submit shows the server message
 * and closes the screen.
 */
package com.welbetro.dibancheng.ui.bank;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welbetro.dibancheng.R;
import com.welbetro.dibancheng.bean.WithdrawalInfoBean;
import com.welbetro.dibancheng.ui.base.BaseActivity;
import com.welbetro.dibancheng.ui.base.BasePresenter;
import com.welbetro.dibancheng.ui.main.WebViewActivity;
import com.welbetro.dibancheng.utils.StringUtils;

public class WithdrawalActivity extends BaseActivity implements BankWithdrawView {
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.bank_name_txt)
    TextView bankNameTxt;
    @BindView(R.id.amount_txt)
    EditText amountTxt;
    @BindView(R.id.amount_all_txt)
    TextView amountAllTxt;
    @BindView(R.id.withdraw_amount_btn)
    TextView withdrawAmountBtn;
    @BindView(R.id.agree_cb)
    CheckBox agreeCb;
    @BindView(R.id.submit_btn)
    TextView submitBtn;

    /**
     * Empty until showWithdrawalInfo runs, so tapping withdraw-all before the load finishes clears
     * the amount field.
     */
    private String balance = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdrawal;
    }

    public BankWithdrawPresenter createPresenter() {
        return new BankWithdrawPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        titleTxt.setText("提现");
    }

    @Override
    protected void setupViews() {

    }

    @OnClick({R.id.withdraw_amount_btn, R.id.submit_btn, R.id.pay_xieyi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pay_xieyi:
                // Opens the agreement page in the in-app web view, with its own title.
                startActivity(new Intent(activity, WebViewActivity.class)
                        .putExtra("url", "https://m.shop.example/h/index/page?cid=12")
                        .putExtra("title", "协议"));
                break;
            case R.id.submit_btn:
                // Only emptiness is checked here; the number format and the size against the
                // balance are not.
                if (StringUtils.isEmpty(amountTxt.getText().toString().trim())) {
                    showToast("请输入需要体现的金额");
                } else if (!agreeCb.isChecked()) {
                    showToast("请阅读并同意《提现协议》");
                } else {
                    ((BankWithdrawPresenter) presenter).submitWithdrawal(amountTxt.getText().toString().trim());
                }
                break;
            case R.id.withdraw_amount_btn:
                // Copies the stored balance text as it is, so the field matches what the server
                // returned.
                amountTxt.setText(balance);
                break;
        }
    }

    @Override
    protected void onResume() {
        // Loading in onResume refreshes the card and balance each time the screen comes back, for
        // example after the agreement page closes.
        super.onResume();
        ((BankWithdrawPresenter) presenter).loadWithdrawalInfo();
    }

    @Override
    public void showError(String message) {
        showToast(message);
    }

    @Override
    public void showSuccess(String info) {
        showToast(info);
        // Closes the screen after a successful withdrawal, so the next visit loads a fresh
        // balance.
        finish();
    }

    @Override
    public void showWithdrawalInfo(WithdrawalInfoBean data) {
        // Shows the bank then the card number in brackets, for example bank "X" and number "123"
        // give "X(123)".
        bankNameTxt.setText(data.ext_info.yh_khh + "(" + data.ext_info.yh_num + ")");
        // Raw balance for withdraw-all; the display below adds a ¥ prefix.
        balance = data.finfo.bro;
        amountAllTxt.setText("¥" + data.finfo.bro);
    }
}
