/*
 * Login screen that enables its submit button only when both the phone and password fields hold
 * text. When views are set up, it asks LoginPresenter for header content (logo, title and
 * agreement label), and on submit it sends the trimmed credentials to the presenter. The presenter
 * answers through the LoginView callbacks, and a successful login simply finishes the activity.
 * Every destroy posts LOGIN_CLOSED on the event bus; MainActivity uses it to re-select or reset
 * its tab, and any other LoginActivity on the bus finishes too.
 */
package com.welbetro.dibancheng.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.welbetro.dibancheng.R;
import com.welbetro.dibancheng.bean.LoginIndexInfo;
import com.welbetro.dibancheng.eventbus.BusSubscriber;
import com.welbetro.dibancheng.eventbus.MessageEventBase;
import com.welbetro.dibancheng.ui.base.BasePresenter;
import com.welbetro.dibancheng.ui.base.BaseActivity;
import com.welbetro.dibancheng.ui.main.WebViewActivity;
import com.welbetro.dibancheng.ui.register.RegisterActivity;
import com.welbetro.dibancheng.utils.EventCodes;
import com.welbetro.dibancheng.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BusSubscriber
public class LoginActivity extends BaseActivity implements LoginView {
    /**
     * Set in initData and cleared in onDestroy. onClick and showLoginIndex use it as their Context
     * for intents and image loading.
     */
    public static LoginActivity instance;
    @BindView(R.id.phone_edit)
    EditText phoneEdit;
    @BindView(R.id.pwd_edit)
    EditText pwdEdit;
    @BindView(R.id.logo_img)
    ImageView logoImg;
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.xieyi_btn)
    TextView xieyiBtn;

    @BindView(R.id.bottom_btn)
    TextView bottomBtn;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        instance = this;


        bottomBtn.setText("立即登录");
    }

    /**
     * The object returned here is what setupViews and onClick cast to LoginPresenter, so it must
     * stay a LoginPresenter or those casts fail.
     */
    @Override
    public BasePresenter createPresenter() {
        return createLoginPresenter();
    }

    public LoginPresenter createLoginPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected void setupViews() {
        // Runs once before any typing so the button starts disabled when the fields are empty.
        // Each watcher re-runs it after every edit, and the header request is sent only after both
        // watchers are attached.
        updateButtonState();
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateButtonState();
            }
        });

        pwdEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateButtonState();
            }
        });

        ((LoginPresenter) presenter).loadLoginIndex();
    }

    /**
     * Uses the raw length, not the trimmed one, so a single space in each field already enables
     * the button. Clickability is switched off together with the grey background, so a disabled
     * button ignores taps instead of reaching onClick.
     */
    public void updateButtonState() {
        if (phoneEdit.getText().toString().length() > 0 && pwdEdit.getText().toString().length() > 0) {
            bottomBtn.setBackgroundResource(R.drawable.btn_bg);
            bottomBtn.setClickable(true);
        } else {
            bottomBtn.setBackgroundResource(R.drawable.btn_bg1);
            bottomBtn.setClickable(false);
        }
    }

    @OnClick({R.id.bottom_btn, R.id.register_btn, R.id.xieyi_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            // register_btn has no bound field; the binding class wires it for clicks only.
            case R.id.register_btn:
                startActivity(new Intent(instance, RegisterActivity.class));
                break;

            case R.id.bottom_btn:
                // These checks repeat the button-state rule as a guard, and their order decides
                // the message: with both fields empty, only the phone prompt appears. Values are
                // trimmed only when handed to the presenter.
                if (StringUtils.isEmpty(phoneEdit.getText().toString())) {
                    showToast("请输入正确的手机号码");
                } else if (StringUtils.isEmpty(pwdEdit.getText().toString())) {
                    showToast("请输入密码");
                } else {
                    ((LoginPresenter) presenter).login(phoneEdit.getText().toString().trim(), pwdEdit.getText().toString().trim());
                }
                break;

            case R.id.xieyi_btn:
                // Opens the agreement page in WebViewActivity, passing the page address and the
                // title as the url and title extras.
                startActivity(new Intent(instance, WebViewActivity.class).putExtra("url", "https://m.shop.example/h/index/page?cid=10").putExtra("title", "协议"));

                break;
        }
    }

    /**
     * finish() only schedules destruction. By the time onDestroy posts LOGIN_CLOSED, the presenter
     * has already stored the token and set auto-login, so MainActivity sees the user as logged in.
     */
    @Override
    public void onLoginSuccess(String info, String phone) {
        finish();
    }


    @Override
    public void showLoginIndex(String info, LoginIndexInfo loginIndexInfo) {
        // The logo is loaded asynchronously by Glide; title2 and xieyibiaoti fill the title and
        // the agreement label.
        Glide.with(instance).load(loginIndexInfo.logo).into(logoImg);
        titleTxt.setText(loginIndexInfo.title2);
        xieyiBtn.setText(loginIndexInfo.xieyibiaoti);
    }

    @Override
    public void showError(String errorMsg) {
        showToast(errorMsg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted on every destroy, whether the user logged in or just backed out, so listeners
        // must check login state themselves, as MainActivity does.
        instance = null;
        EventBus.getDefault().post(new MessageEventBase(EventCodes.LOGIN_CLOSED, ""));
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEventBase messageEventBase) {
        // Any LOGIN_CLOSED finishes this screen, so destroying one login screen also closes any
        // other one still subscribed.
        if (messageEventBase.code == EventCodes.LOGIN_CLOSED) {
            finish();
        }
    }

}
