/*
 * Changes the login password. Submit checks that the old, new and repeated passwords are all
 * filled in and that the two new entries match, and only then hands all three to
 * ChangePwdPresenter. When the presenter reports success, the new password is stored in
 * MyApplication and the screen closes. A failure only shows a toast.
 */
package com.welbetro.dibancheng.ui.user_info;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welbetro.dibancheng.MyApplication;
import com.welbetro.dibancheng.R;
import com.welbetro.dibancheng.ui.base.BaseActivity;
import com.welbetro.dibancheng.ui.base.BasePresenter;
import com.welbetro.dibancheng.utils.StringUtils;

public class ChangePwdActivity extends BaseActivity implements ChangePwdView {

    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.oldpwd_edit)
    EditText oldpwdEdit;
    @BindView(R.id.newpwd_edit)
    EditText newpwdEdit;
    @BindView(R.id.newpwd1_edit)
    EditText newpwd1Edit;
    @BindView(R.id.submit_btn)
    TextView submitBtn;

    public ChangePwdPresenter createPresenter() {
        return new ChangePwdPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_pwd;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        titleTxt.setText("修改登录密码");
    }

    @Override
    protected void setupViews() {

    }

    /**
     * The presenter's msg is not shown, only a fixed toast. The password passed in is stored
     * before the screen closes.
     */
    @Override
    public void showSuccess(String msg, String password) {
        showToast("修改成功");
        MyApplication.setUserPwd(password);
        finish();
    }

    @Override
    public void showFailure(String error) {
        showToast(error);
    }

    @OnClick(R.id.submit_btn)
    public void onClick() {
        // Each field is trimmed before it is checked, and the first failing check shows its toast
        // and stops. When everything passes, the trimmed old, new and repeated passwords go to
        // changePassword.
        if (StringUtils.isEmpty(oldpwdEdit.getText().toString().trim())) {
            showToast("请输入原密码");
        } else if (StringUtils.isEmpty(newpwdEdit.getText().toString().trim())) {
            showToast("请输入新密码");
        } else if (StringUtils.isEmpty(newpwd1Edit.getText().toString().trim())) {
            showToast("请重新输入新密码");
        } else if (!newpwdEdit.getText().toString().trim().equals(newpwd1Edit.getText().toString().trim())) {
            showToast("两次输入密码不一致请检查");
        } else {
            ((ChangePwdPresenter) presenter).changePassword(oldpwdEdit.getText().toString().trim(), newpwdEdit.getText().toString().trim(), newpwd1Edit.getText().toString().trim());
        }
    }
}
