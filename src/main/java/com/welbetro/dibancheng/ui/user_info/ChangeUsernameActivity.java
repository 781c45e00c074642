/*
 * Edits the user's nickname. The field is filled from the "name" intent extra. The confirm button
 * posts the trimmed text straight to the nickname endpoint through OkGo, without going through the
 * presenter. The screen closes when the response status counts as success; otherwise the server's
 * info text is shown as a toast.
 */
package com.welbetro.dibancheng.ui.user_info;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.welbetro.dibancheng.R;
import com.welbetro.dibancheng.bean.BaseResponse;
import com.welbetro.dibancheng.bean.NickNameBean;
import com.welbetro.dibancheng.net2.BaseCallback;
import com.welbetro.dibancheng.ui.base.BaseActivity;
import com.welbetro.dibancheng.ui.base.BasePresenter;
import com.welbetro.dibancheng.ui.main.WebViewPresenter;
import com.welbetro.dibancheng.ui.main.WebViewView;
import com.welbetro.dibancheng.utils.ResponseUtils;
import com.welbetro.dibancheng.view.DelEditText;

public class ChangeUsernameActivity extends BaseActivity implements WebViewView {

    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.name_edit)
    DelEditText nameEdit;

    public WebViewPresenter createPresenter() {
        return new WebViewPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_username;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        titleTxt.setText("个人设置");
        rightBtn.setText("确定");
    }

    @Override
    protected void setupViews() {
        // A missing "name" extra gives null here.
        nameEdit.setText(getIntent().getStringExtra("name"));
    }

    @OnClick(R.id.right_btn)
    public void onClick() {
        // An empty name is sent as it is, because this screen does no check.
        updateNickname(nameEdit.getText().toString().trim());
    }

    public void updateNickname(String name) {
        // Tagging the request with the activity lets OkGo requests be cancelled by that tag. The
        // flag "sub" and the nickname are sent as form parameters.
        OkGo.<BaseResponse<NickNameBean>>post("https://m.shop-backend.example/UserApi/info/nickname").tag(this)
                .params("flag", "sub")
                .params("nickname", name)
                .execute(new BaseCallback<BaseResponse<NickNameBean>>(this, false) {
                    @Override
                    public void onSuccess(Response<BaseResponse<NickNameBean>> response) {
                        // ResponseUtils decides whether the status counts as success. On failure
                        // the screen stays open so the name can be edited again.
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            ChangeUsernameActivity.this.finish();
                        } else {
                            ChangeUsernameActivity.this.showToast(response.body().info);
                        }
                    }
                });
    }
}
