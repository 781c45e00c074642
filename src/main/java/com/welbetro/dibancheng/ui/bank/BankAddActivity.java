/*
 * Screen for editing the user's bank card details. Setup asks BankPresenter for the stored
 * details. Submit checks that all four fields are filled before sending them. The presenter
 * reports both results through showBankInfo: flag "get" fills the fields, and "sub" confirms the
 * save and closes the screen.
 */
package com.welbetro.dibancheng.ui.bank;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welbetro.dibancheng.R;
import com.welbetro.dibancheng.bean.BankBean;
import com.welbetro.dibancheng.ui.base.BaseActivity;
import com.welbetro.dibancheng.ui.base.BasePresenter;
import com.welbetro.dibancheng.utils.StringUtils;

public class BankAddActivity extends BaseActivity implements BankView {

    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.no_edit)
    EditText noEdit;
    @BindView(R.id.bank_name_edit)
    EditText bankNameEdit;
    @BindView(R.id.user_name_edit)
    EditText userNameEdit;
    @BindView(R.id.tel_edit)
    EditText telEdit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_add;
    }

    /**
     * The presenter casts below rely on this returning a BankPresenter.
     */
    public BankPresenter createPresenter() {
        return new BankPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        titleTxt.setText("银行卡编辑");
    }

    @Override
    protected void setupViews() {
        ((BankPresenter) presenter).loadBankInfo();
    }


    @OnClick(R.id.submit_btn)
    public void onClick() {
        // Fields are checked in form order and only the first empty one is reported; values are
        // trimmed, so whitespace alone counts as empty, and they are trimmed again when sent.
        if (StringUtils.isEmpty(noEdit.getText().toString().trim())) {
            showToast("请填写银行卡号");
        } else if (StringUtils.isEmpty(bankNameEdit.getText().toString().trim())) {
            showToast("请填写开户行");
        } else if (StringUtils.isEmpty(userNameEdit.getText().toString().trim())) {
            showToast("请填写开户人");
        } else if (StringUtils.isEmpty(telEdit.getText().toString().trim())) {
            showToast("请填写预留电话");
        } else {
            ((BankPresenter) presenter).saveBankInfo(noEdit.getText().toString().trim(), bankNameEdit.getText().toString().trim(), userNameEdit.getText().toString().trim(), telEdit.getText().toString().trim());
        }
    }

    @Override
    public void showBankInfo(BankBean data, String flag) {
        // Only "sub" closes the screen; any other flag, in practice "get", copies the loaded
        // ext_info into the four fields.
        if (flag.equals("sub")) {
            showToast("提交成功");
            finish();
        } else {
            // Loaded values overwrite anything typed before the response arrived.
            noEdit.setText(data.ext_info.yh_num);
            bankNameEdit.setText(data.ext_info.yh_khh);
            userNameEdit.setText(data.ext_info.yh_khr);
            telEdit.setText(data.ext_info.yh_tel);
        }
    }

    @Override
    public void showError(String message) {
        showToast(message);
    }
}
