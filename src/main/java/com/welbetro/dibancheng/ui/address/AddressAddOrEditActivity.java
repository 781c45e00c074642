/*
 * Creates a new address or edits one passed in from the list, chosen by the "flag" intent extra.
 * setupViews fills the form in edit mode, and onClick checks the form and passes it to
 * AddressEditPresenter.saveAddress, or asks the presenter to delete. District data loads on
 * demand: the first tap on the city field calls loadDistricts, and the presenter answers with
 * showDistricts or showError. The three-level picker then sets provinceId, cityId and countryId,
 * which saving reads. Both a successful save and a delete show a toast and close the screen.
 */
package com.welbetro.dibancheng.ui.address;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welbetro.dibancheng.R;
import com.welbetro.dibancheng.bean.AddOrEditAddressBean;
import com.welbetro.dibancheng.bean.AddressListBean;
import com.welbetro.dibancheng.bean.DistrictBean;
import com.welbetro.dibancheng.ui.base.BaseActivity;
import com.welbetro.dibancheng.ui.base.BasePresenter;
import com.welbetro.dibancheng.utils.LogUtils;
import com.welbetro.dibancheng.utils.StringUtils;

import java.util.ArrayList;

/**
 * @title:AddressAddOrEditActivity
 * @description: 地址添加或编辑界面
 */
public class AddressAddOrEditActivity extends BaseActivity implements AddressEditView {

    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.submit_btn)
    TextView submitBtn;
    @BindView(R.id.name_edit)
    EditText nameEdit;
    @BindView(R.id.tel_edit)
    EditText telEdit;
    @BindView(R.id.choose_city_txt)
    TextView chooseCityTxt;
    @BindView(R.id.address_edit)
    EditText addressEdit;
    @BindView(R.id.default_cb)
    CheckBox defaultCb;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.top_view)
    LinearLayout topView;
    @BindView(R.id.bottom_view)
    LinearLayout bottomView;
    /**
     * Entry mode read from the intent. Only "edit" turns on prefilling, the delete button and
     * sending addressId when saving.
     */
    private String flag = "";
    private com.bigkoo.pickerview.view.OptionsPickerView pickerView;
    /**
     * Chosen district ids, set from the edited entry or by onPickerSelected and sent unchanged on
     * save. An empty provinceId blocks saving.
     */
    private String provinceId = "";
    private String cityId = "";
    private String countryId = "";
    private String addressId = "";
    /**
     * Nested to match the picker: cities.get(p) holds the cities of province p, and
     * regions.get(p).get(c) holds the regions of that city, so the three indexes of a selection
     * follow one path.
     */
    private ArrayList<DistrictBean.Province> provinces = new ArrayList<>();
    private ArrayList<ArrayList<DistrictBean.Province.City>> cities = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<DistrictBean.Province.City.Region>>> regions = new ArrayList<>();

    /**
     * Set to 1 by showDistricts. While it is 0, a tap on the city field loads districts instead of
     * opening the picker, so a successful load is reused for every later tap.
     */
    private int dataLoaded = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_addoredit;
    }

    @Override
    public BasePresenter createPresenter() {
        // onClick casts presenter to AddressEditPresenter, so newPresenter must keep returning
        // that type.
        return newPresenter();
    }

    @Override

    protected void initData(Bundle savedInstanceState) {
         titleTxt.setText("地址管理");
         submitBtn.setText("保存");
         rightBtn.setText("删除");

    }

    @Override
    protected void setupViews() {
        //鉴定入口标志
        flag = getIntent().getStringExtra("flag");
        // Any other flag, including the "add" sent by the list screen, opens an empty form with
        // the delete button hidden.
        if (flag.equals("edit")) {
            //获取list传过来的数据
            AddressListBean.listEntity listEntity = (AddressListBean.listEntity) getIntent().getSerializableExtra("datas");
            //给各个表赋值
            nameEdit.setText(listEntity.name);
            telEdit.setText(listEntity.tel);
            chooseCityTxt.setText(listEntity.province_name + listEntity.city_name + listEntity.country_name);
            addressEdit.setText(listEntity.address);

            provinceId = listEntity.province;
            cityId = listEntity.city;
            addressId = listEntity.id;
            countryId = listEntity.country;
            if (listEntity.is_default > 0) {
                defaultCb.setChecked(true);
            } else {
                defaultCb.setChecked(false);
            }
            rightBtn.setVisibility(View.VISIBLE);
        } else {
            rightBtn.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.submit_btn, R.id.choose_city_txt, R.id.right_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit_btn:
                // The checks run in order and stop at the first failure with one toast. The region
                // is not checked, so countryId may be empty.
                if (StringUtils.isEmpty(nameEdit.getText())) {
                    showToast("请输入收货人姓名");
                } else if (StringUtils.isEmpty(telEdit.getText())) {
                    showToast("请输入收货人手机号码");
                } else if (StringUtils.isEmpty(provinceId)) {
                    showToast("请选择收货地址");
                } else if (StringUtils.isEmpty(addressEdit.getText())) {
                    showToast("请输入详细地址");
                } else {
                    String is_default;
                    // The default flag reaches the presenter as the string "1" or "0".
                    if (defaultCb.isChecked()) {
                        is_default = "1";
                    } else {
                        is_default = "0";
                    }
                    // Edit mode sends the existing addressId and add mode sends an empty id; all
                    // text inputs are trimmed.
                    if (flag.equals("edit")) {
                        ((AddressEditPresenter) presenter).saveAddress(addressId, is_default, nameEdit.getText().toString().trim(),
                                telEdit.getText().toString().trim(), provinceId, cityId, countryId,
                                addressEdit.getText().toString().trim());
                    } else {
                        ((AddressEditPresenter) presenter).saveAddress("", is_default, nameEdit.getText().toString().trim(),
                                telEdit.getText().toString().trim(), provinceId, cityId, countryId,
                                addressEdit.getText().toString().trim());
                    }

                }
                break;
            case R.id.choose_city_txt:
                // The field is made unclickable while districts load, so repeated taps don't start
                // more requests; showPicker or showError makes it clickable again.
                if (dataLoaded > 0) {
                    showPicker(chooseCityTxt, provinces, cities, regions);
                } else {
                    chooseCityTxt.setClickable(false);
                    ((AddressEditPresenter) presenter).loadDistricts();
                }
                break;
            // Uses addressId, which only edit mode sets, and the button is visible only in that
            // mode.
            case R.id.right_btn:
                ((AddressEditPresenter) presenter).deleteAddress(addressId);
                break;
        }
    }

    public AddressEditPresenter newPresenter() {
        return new AddressEditPresenter();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
        // A failed district load must not leave the city field disabled.
        chooseCityTxt.setClickable(true);
    }

    @Override
    public void showDeleteSuccess(String msg) {
        // Ignores msg and shows its own text. Closing returns to the list screen, whose onResume
        // reloads the list.
        showToast("删除成功");
        finish();
    }

    @Override
    public void onAddressSaved(AddOrEditAddressBean data) {
        showToast("提交成功");
        finish();
    }

    @Override
    public void showDistricts(ArrayList<DistrictBean.Province> provinces, ArrayList<ArrayList<DistrictBean.Province.City>> cities, ArrayList<ArrayList<ArrayList<DistrictBean.Province.City.Region>>> regions) {
        // The lists are stored before showing, so later taps reuse them through dataLoaded.
        this.dataLoaded = 1;
        this.provinces = provinces;
        this.cities = cities;
        this.regions = regions;
        showPicker(chooseCityTxt, AddressAddOrEditActivity.this.provinces, AddressAddOrEditActivity.this.cities, AddressAddOrEditActivity.this.regions);
    }

    public void showPicker(final TextView tv, ArrayList<DistrictBean.Province> provinces, ArrayList<ArrayList<DistrictBean.Province.City>> cities, ArrayList<ArrayList<ArrayList<DistrictBean.Province.City.Region>>> regions) {

        // A new picker is built on each call. Selections go to onPickerSelected and the custom
        // layout's buttons are wired by bindPickerButtons; with setOutSideCancelable(false), only
        // those buttons close it.
        pickerView = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(activity,
                (options1, options2, options3, v) -> onPickerSelected(provinces, cities, regions, tv, options1, options2, options3, v)).
                setLayoutRes(R.layout.pickerview_custom_options, AddressAddOrEditActivity.this::bindPickerButtons).
                isDialog(false).
                setOutSideCancelable(false).
                setDividerColor(androidx.core.content.ContextCompat.getColor(activity, R.color.divider_color)).
                build();
        // The three lists must have the nested shape described at the fields, or the selection
        // indexes will not line up.
        pickerView.setPicker(provinces, cities, regions);

        if (!pickerView.isShowing()) {
            pickerView.show();
        }
        chooseCityTxt.setClickable(true);
    }

    private void onPickerSelected(ArrayList<DistrictBean.Province> provinces, ArrayList<ArrayList<DistrictBean.Province.City>> cities, ArrayList<ArrayList<ArrayList<DistrictBean.Province.City.Region>>> regions, TextView tv, int options1, int options2, int options3, View v) {
        // Names come from the fields and ids from the parameters; this class calls showPicker only
        // with the fields, so both read the same lists. Example: selection (2, 0, 1) gives
        // province 2's name, then its city 0, then that city's region 1, and takes the ids from
        // the same path.
        String provinceName = AddressAddOrEditActivity.this.provinces.get(options1).getPickerViewText();
        String cityName = AddressAddOrEditActivity.this.cities.get(options1).get(options2).getPickerViewText();
        DistrictBean.Province.City.Region region = AddressAddOrEditActivity.this.regions.get(options1).get(options2).get(options3);
        // A city without regions has a single null region, which adds no name and an empty id.
        String regionName = region == null ? "" : region.getPickerViewText();
        String tx = provinceName + cityName + regionName;
        //返回的分别是三个级别的选中位置
        provinceId = provinces.get(options1).id;
        cityId = cities.get(options1).get(options2).id;
        countryId = region == null ? "" : regions.get(options1).get(options2).get(options3).id;
        tv.setText(tx);
        LogUtils.log(provinceId + "---" + cityId + "---" + countryId);
    }


    /**
     * finish_btn and cancel_btn must both exist in pickerview_custom_options, or these lookups
     * return null and setting the listeners fails.
     */
    private void bindPickerButtons(View v) {

        LinearLayout finishBtn = v.findViewById(R.id.finish_btn);
        LinearLayout cancelBtn = v.findViewById(R.id.cancel_btn);
        finishBtn.setOnClickListener(AddressAddOrEditActivity.this::onPickerConfirm
        );
        cancelBtn.setOnClickListener(AddressAddOrEditActivity.this::onPickerCancel
        );
    }

    /**
     * Differs from onPickerCancel only by calling returnData() before dismiss().
     */
    private void onPickerConfirm(View v) {
        // returnData passes the current wheel positions to onPickerSelected. Cancel skips it, so
        // the earlier text and ids stay as they were.
        pickerView.returnData();
        pickerView.dismiss();
    }

    private void onPickerCancel(View v) {
        pickerView.dismiss();
    }
}
