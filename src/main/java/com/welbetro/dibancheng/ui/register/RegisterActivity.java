/*
 * Registration screen: it collects name, phone, verification code, two passwords, a region and an
 * optional uploaded image, then hands them to RegisterPresenter. Text watchers keep the submit
 * button enabled only while the required fields are filled. Region data is requested from the
 * presenter on first use, cached in three parallel lists, and shown in an OptionsPickerView whose
 * confirm step writes the chosen ids back into fields. The image URL arrives later through the
 * event bus rather than as an activity result.
 */
package com.welbetro.dibancheng.ui.register;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welbetro.dibancheng.R;
import com.welbetro.dibancheng.bean.DistrictBean;
import com.welbetro.dibancheng.bean.LoginIndexInfo;
import com.welbetro.dibancheng.eventbus.BusSubscriber;
import com.welbetro.dibancheng.eventbus.MessageEventBase;
import com.welbetro.dibancheng.ui.base.BaseActivity;
import com.welbetro.dibancheng.ui.base.BasePresenter;
import com.welbetro.dibancheng.ui.login.LoginActivity;
import com.welbetro.dibancheng.ui.main.WebViewActivity;
import com.welbetro.dibancheng.ui.update_img.UpdateImgActivity;
import com.welbetro.dibancheng.utils.CodeCountDownTimer;
import com.welbetro.dibancheng.utils.EventCodes;
import com.welbetro.dibancheng.utils.LogUtils;
import com.welbetro.dibancheng.utils.PhoneUtils;
import com.welbetro.dibancheng.utils.StringUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BusSubscriber
public class RegisterActivity extends BaseActivity implements RegisterView {



    @BindView(R.id.name_edit)
    EditText nameEdit;
    @BindView(R.id.phone_edit)
    EditText phoneEdit;
    @BindView(R.id.code_edit)
    EditText codeEdit;
    @BindView(R.id.get_code_btn)
    TextView getCodeBtn;
    @BindView(R.id.pwd_edit)
    EditText pwdEdit;
    @BindView(R.id.pwd1_edit)
    EditText pwd1Edit;
    @BindView(R.id.choose_region_txt)
    TextView chooseRegionTxt;
    @BindView(R.id.bottom_btn)
    TextView bottomBtn;
    @BindView(R.id.root_view)
    RelativeLayout rootView;
    @BindView(R.id.update_btn)
    TextView updateBtn;
    @BindView(R.id.xieyi_btn)
    TextView xieYiBtn;
    @BindView(R.id.login_btn)
    LinearLayout loginBtn;

    /**
     * These ids stay empty until a region is picked. Submit only checks provinceId, and regionId
     * stays empty when the chosen city has no regions.
     */
    private String provinceId = "";  //省的Id选中
    private String cityId = "";     //城市的Id选中
    private String regionId = "";   //区域的Id选中
    /**
     * Filled only by an IMAGE_UPLOADED event. Submit does not check it, so it may be sent empty.
     */
    private String imageUrl = "";   //营业执照图片

    //三级联动数据
    private ArrayList<DistrictBean.Province> provinces = new ArrayList<>();
    /**
     * The lists are parallel by index: cities.get(p) holds the cities of provinces.get(p), and
     * regions.get(p).get(c) holds the regions of that city.
     */
    private ArrayList<ArrayList<DistrictBean.Province.City>> cities = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<DistrictBean.Province.City.Region>>> regions = new ArrayList<>();
    /**
     * 0 until showRegionData has cached the lists; after that, region clicks reuse the cache and
     * make no new request.
     */
    private int dataLoaded = 0;

    private CodeCountDownTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The button text is set in code for this screen.
        bottomBtn.setText("立即注册");
    }

    @Override
    protected void setupViews() {
        // All fields start empty, so this first call leaves the submit button disabled.
        updateButtonState();

        // Phone, password, code and repeat-password each re-check the button state after every
        // edit. The name field has no watcher and is only checked on submit.
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                updateButtonState();
            }
        });

        pwdEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                updateButtonState();
            }
        });
        codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                updateButtonState();
            }
        });
        pwd1Edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                updateButtonState();
            }
        });


        // The timer is built once with 60000 ms total and 1000 ms steps, and started only from
        // startCountDown. Loading the agreement right after fills the agreement button's text.
        countDownTimer = new CodeCountDownTimer(getCodeBtn, 60000, 1000);

        ((RegisterPresenter) presenter).loadAgreement();
    }

    @OnClick({
            R.id.bottom_btn,
            R.id.choose_region_txt,
            R.id.get_code_btn,
            R.id.update_btn,
            R.id.xieyi_btn,
            R.id.login_btn
    })
    public void onClick(View v) {
        // Every bound view routes through this one switch by id.
        switch (v.getId()) {
            case R.id.xieyi_btn:
                startActivity(
                        new Intent(activity, WebViewActivity.class)
                                .putExtra("url","https://m.mallsite.example/h/index/page?cid=10")
                                .putExtra("title","协议"));
                break;

            case R.id.update_btn:
                // The upload screen returns its result as an IMAGE_UPLOADED event handled in
                // onMessage.
                startActivity(
                        new Intent(activity, UpdateImgActivity.class)
                                .putExtra("title_str", "上传营业照或者门店照片")
                                .putExtra("type", "1")
                                .putExtra("order_id", "")
                );
                break;

            case R.id.login_btn:
                startActivity(new Intent(activity, LoginActivity.class));
                // Finishing here keeps back navigation from the login screen from returning to
                // registration.
                finish();
                break;

            case R.id.bottom_btn:
                // Checks run in order and stop at the first failure with its own toast. The two
                // passwords are only checked to be non-empty and are both passed on.
                String phone = phoneEdit.getText().toString().trim();

                if (StringUtils.isEmpty(nameEdit.getText().toString())) {
                    showToast("请输入姓名");
                    return;
                }
                if (!PhoneUtils.isPhone(phone)) {
                    showToast("请输入正确的手机号码");
                    return;
                }
                if (StringUtils.isEmpty(codeEdit.getText().toString())) {
                    showToast("请输入验证码");
                    return;
                }

                if (StringUtils.isEmpty(pwdEdit.getText().toString())) {
                    showToast("请输入密码");
                    return;
                }

                if (StringUtils.isEmpty(pwd1Edit.getText().toString())) {
                    showToast("请再次输入密码");
                    return;
                }

                // Only the province is required; cityId and regionId may still be empty when
                // register is called.
                if (StringUtils.isEmpty(provinceId)) {
                    showToast("请选择所在地区");
                    return;
                }

                ((RegisterPresenter) presenter).register(
                        nameEdit.getText().toString().trim(),
                        phoneEdit.getText().toString().trim(),
                        codeEdit.getText().toString().trim(),
                        pwdEdit.getText().toString().trim(),
                        pwd1Edit.getText().toString().trim(),
                        imageUrl,
                        provinceId,
                        cityId,
                        regionId
                );
                break;

            case R.id.choose_region_txt:
                // Once data is cached the picker is rebuilt from it directly, with no request.
                if(dataLoaded>0){
                    showRegionPicker(chooseRegionTxt, provinces, cities, regions);
                    break;
                }
                // Clicks are disabled while regions load, so repeated taps cannot send duplicate
                // requests. showRegionPicker or showError turns them back on.
                chooseRegionTxt.setClickable(false);
                ((RegisterPresenter) presenter).loadRegions();
                break;

            case R.id.get_code_btn:
                String phone1 = phoneEdit.getText().toString().trim();

                // The code is requested only for a phone that passes the same check as submit.
                if (PhoneUtils.isPhone(phone1)) {
                    ((RegisterPresenter) presenter).sendVerifyCode(phone1);
                } else {
                    showToast("请输入正确的手机号码");
                }
                break;
        }
    }


    @Override
    public BasePresenter createPresenter() {
        return createRegisterPresenter();
    }

    public RegisterPresenter createRegisterPresenter() {
        return new RegisterPresenter();
    }

    @Override
    public void onRegisterSuccess(String info, String phone) {
        // Shows the server's message and closes the screen.
        showToast(info);
        finish();
    }

    @Override
    public void startCountDown(String info) {
        countDownTimer.start();
    }


    @Override
    protected void onDestroy() {
        // Cancelling the timer before teardown stops it from ticking against a destroyed screen.
        countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void showError(String info) {
        showToast(info);
        // A failed region load must not leave the region field disabled.
        chooseRegionTxt.setClickable(true);
    }

    @Override
    public void showAgreement(String info, LoginIndexInfo data) {
        // The agreement button shows the xieyibiaoti field from the server's data.
        xieYiBtn.setText(data.xieyibiaoti);
    }

    @Override
    public void showRegionData(ArrayList<DistrictBean.Province> options1Items, ArrayList<ArrayList<DistrictBean.Province.City>> options2Items, ArrayList<ArrayList<ArrayList<DistrictBean.Province.City.Region>>> options3Items) {
        // The flag and cache are set before showing, so later clicks take the cached path in
        // onClick.
        dataLoaded = 1;
        provinces = options1Items;
        cities = options2Items;
        regions = options3Items;

        showRegionPicker(chooseRegionTxt, provinces, cities, regions);
    }

    /**
     * Holds the most recently built picker, so the custom confirm and cancel buttons act on the
     * one on screen.
     */
    private com.bigkoo.pickerview.view.OptionsPickerView pickerView;

    public void showRegionPicker(
            TextView itemTV,
            ArrayList<DistrictBean.Province> options1Items,
            ArrayList<ArrayList<DistrictBean.Province.City>> options2Items,
            ArrayList<ArrayList<ArrayList<DistrictBean.Province.City.Region>>> options3Items) {
        // A new picker is built on every call. Its select listener captures the lists passed in,
        // and the picker uses the custom layout wired by setPickerButtons. Taps outside it do not
        // cancel it.
        pickerView = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(activity, (options1, options2, options3, v) ->
                onRegionSelected(options1Items, options2Items, options3Items, itemTV, options1, options2, options3, v))
                .setLayoutRes(R.layout.pickerview_custom_options, this::setPickerButtons)
                .isDialog(false)
                .setOutSideCancelable(false)
                .setDividerColor(androidx.core.content.ContextCompat.getColor(activity, R.color.divider_color))
                .build();

        // Loads all three levels at once; the picker takes the lists at the same indices as the
        // fields.
        pickerView.setPicker(options1Items, options2Items, options3Items);

        if (!pickerView.isShowing()) {
            pickerView.show();
        }

        // Re-enables region clicks that were disabled while loading.
        chooseRegionTxt.setClickable(true);
    }

    /**
     * Runs only when the user confirms, through returnData. Names come from the fields and ids
     * from the option lists; both paths in this class pass the same cached lists.
     */
    private void onRegionSelected(ArrayList<DistrictBean.Province> options1Items,
                                  ArrayList<ArrayList<DistrictBean.Province.City>> options2Items,
                                  ArrayList<ArrayList<ArrayList<DistrictBean.Province.City.Region>>> options3Items,
                                  TextView itemTV,
                                  int options1,
                                  int options2,
                                  int options3,
                                  View v) {
        // A city without regions has a single null region, which adds no name and an empty id.
        DistrictBean.Province.City.Region region = regions.get(options1).get(options2).get(options3);
        // Example: picking indices 2, 0, 1 joins the names of provinces[2], cities[2][0] and
        // regions[2][0][1] with no separator.
        String tx = provinces.get(options1).getPickerViewText()
                + cities.get(options1).get(options2).getPickerViewText()
                + (region == null ? "" : region.getPickerViewText());

        // The ids follow the same indices as the text, so the label and the stored ids always
        // describe the same choice.
        provinceId = options1Items.get(options1).id;
        cityId = options2Items.get(options1).get(options2).id;
        regionId = region == null ? "" : options3Items.get(options1).get(options2).get(options3).id;

        itemTV.setText(tx);

        LogUtils.log(provinceId + "---" + cityId + "---" + regionId);
    }

    /**
     * The custom layout must contain finish_btn and cancel_btn, because they are looked up here
     * and wired without a null check.
     */
    private void setPickerButtons(View v) {
        LinearLayout finishBtn = v.findViewById(R.id.finish_btn);
        LinearLayout cancelBtn = v.findViewById(R.id.cancel_btn);

        finishBtn.setOnClickListener(v1 -> onPickerConfirm(v1));
        cancelBtn.setOnClickListener(v1 -> onPickerCancel(v1));
    }

    private void onPickerConfirm(View v) {
        // returnData hands the current wheel positions to the select listener, so the selection is
        // stored before the picker closes.
        pickerView.returnData();
        pickerView.dismiss();
    }

    private void onPickerCancel(View v) {
        // Cancel closes the picker without returnData, so earlier ids and label stay as they were.
        pickerView.dismiss();
    }

    /**
     * Enabled only when phone, both passwords and code are non-empty by length, so spaces count.
     * Name and region do not affect this state.
     */
    public void updateButtonState() {
        if (phoneEdit.getText().toString().length() > 0 && pwdEdit.getText().toString().length() > 0 && pwd1Edit.getText().toString().length() > 0 && codeEdit.getText().toString().length() > 0) {
            bottomBtn.setBackgroundResource(R.drawable.btn_bg);
            bottomBtn.setClickable(true);
        } else {
            bottomBtn.setBackgroundResource(R.drawable.btn_bg1);
            bottomBtn.setClickable(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEventBase message) {
        // The event's data must be a String URL, because it is cast directly.
        if (message.code == EventCodes.IMAGE_UPLOADED) {  //图片上传完成
            imageUrl = (String) message.data;
            updateBtn.setText("图片已上传");
        } else if (message.code == EventCodes.PAY_FINISH) { //关闭当前页面
            // Another screen's PAY_FINISH event also closes this one.
            finish();
        }
    }
}
