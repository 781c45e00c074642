/*
 * Shows the user's points screen: on setup it asks the presenter for page one of the points log
 * and displays only the can_total figure from the reply. The withdraw button goes through the
 * presenter, and WithdrawalActivity opens only if the server accepts that request. The card and
 * detail buttons open their screens directly. The inherited presenter is built by createPresenter,
 * so the casts to IntegralPresenter hold. Messages and errors both end up as toasts.
 */
package com.welbetro.dibancheng.ui.integral;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.welbetro.dibancheng.R;
import com.welbetro.dibancheng.bean.IntegraListBean;
import com.welbetro.dibancheng.bean.WithdrawalInfoBean;
import com.welbetro.dibancheng.ui.bank.BankAddActivity;
import com.welbetro.dibancheng.ui.bank.WithdrawalActivity;
import com.welbetro.dibancheng.ui.base.BaseActivity;
import com.welbetro.dibancheng.ui.base.BasePresenter;

public class IntegralMainActivity extends BaseActivity implements IntegralView {
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.withdraw_btn)
    TextView withdrawBtn;
    @BindView(R.id.card_manage_btn)
    TextView cardManageBtn;
    @BindView(R.id.integral_detail_btn)
    TextView integralDetailBtn;
    @BindView(R.id.can_total_txt)
    TextView canTotalTxt;

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Returns the concrete type so callers that need IntegralPresenter do not have to cast.
     */
    public IntegralPresenter newPresenter() {
        return new IntegralPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral;
    }

    @Override
    protected void initData(Bundle state) {
        titleTxt.setText(" 我的积分");
    }

    /**
     * Argument 0 means a refresh, which resets the presenter's page to 1 before the request is
     * sent.
     */
    @Override
    protected void setupViews() {
        ((IntegralPresenter) presenter).loadIntegralList(0);
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarColor(R.color.colorPrimary).init();
    }

    @OnClick({R.id.withdraw_btn, R.id.card_manage_btn, R.id.integral_detail_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            // No navigation happens here. The presenter first posts the withdraw request, and
            // showWithdrawalInfo opens the next screen only on a success status.
            case R.id.withdraw_btn:
                ((IntegralPresenter) presenter).withdraw();
                break;
            case R.id.card_manage_btn:
                startActivity(new Intent(activity, BankAddActivity.class));
                break;
            case R.id.integral_detail_btn:
                startActivity(new Intent(activity, IntergralDetailListActivity.class));
                break;
        }
    }

    /**
     * Both the list entries and type are ignored on this screen; only the withdrawable total from
     * the first page is shown.
     */
    @Override
    public void showIntegralList(IntegraListBean bean, int type) {
        canTotalTxt.setText(bean.can_total);
    }

    @Override
    public void showWithdrawalInfo(WithdrawalInfoBean bean) {
        // The returned bean is not put into the Intent, so WithdrawalActivity starts with no
        // extras.
        startActivity(new Intent(activity, WithdrawalActivity.class));
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void showError(String errorMsg) {
        showToast(errorMsg);
    }
}
