/*
 * Runs the agent application form, where the user picks a province, city and region, types a name
 * and phone number, and submits them through AddressPresenter. Tapping the region text only asks
 * the presenter for district data. The presenter answers through showDistricts with three parallel
 * lists, which builds a fresh picker and opens it. Confirming in the picker stores the chosen ids
 * in fields that the submit branch reads later. showSuccess shows the message and closes the
 * screen, while errors and failures only show a toast.
 */
package com.welbetro.dibancheng.ui.user_info;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.welbetro.dibancheng.R;
import com.welbetro.dibancheng.bean.DistrictBean;
import com.welbetro.dibancheng.ui.base.BaseActivity;
import com.welbetro.dibancheng.ui.base.BasePresenter;
import com.welbetro.dibancheng.utils.LogUtils;
import com.welbetro.dibancheng.utils.StringUtils;

import java.util.ArrayList;

public class ApplyAgentActivity extends BaseActivity implements AddressView {

    @BindView(R.id.choose_region_txt)
    TextView chooseRegionTxt;
    @BindView(R.id.name_edit)
    EditText nameEdit;
    @BindView(R.id.tel_edit)
    EditText telEdit;
    @BindView(R.id.submit_btn)
    TextView submitBtn;

    /**
     * Null until the first showDistricts call, which builds a new picker each time, so the finish
     * and cancel handlers only exist after data has arrived.
     */
    private com.bigkoo.pickerview.view.OptionsPickerView optionsPicker;
    /**
     * Ids stay empty until a picker selection is confirmed. The region id is left empty when the
     * chosen city has a null region.
     */
    private String selectedProvinceId = "";
    private String selectedCityId = "";
    private String selectedRegionId = "";
    /**
     * Parallel lists: cities.get(i) holds the cities of provinces.get(i), and
     * regions.get(i).get(j) holds the regions of that city. The picker indexes all three with the
     * same opt1 and opt2.
     */
    private ArrayList<DistrictBean.Province> provinces = new ArrayList<>();
    private ArrayList<ArrayList<DistrictBean.Province.City>> cities = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<DistrictBean.Province.City.Region>>> regions = new ArrayList<>();

    /**
     * The casts in onClick expect the presenter to be an AddressPresenter, so this return type has
     * to match them.
     */
    public AddressPresenter createPresenter() {
        return new AddressPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_agent;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarColor(R.color.orange_color)
                .init();
    }

    @Override
    protected void setupViews() {

    }

    @Override
    public void showError(String error) {
        showToast(error);
    }

    @Override
    public void showFailure(String error) {
        showToast(error);
    }

    @Override
    public void showSuccess(String message) {
        showToast(message);
        finish();
    }

    @Override
    public void showDistricts(ArrayList<DistrictBean.Province> provinceList, ArrayList<ArrayList<DistrictBean.Province.City>> cityList, ArrayList<ArrayList<ArrayList<DistrictBean.Province.City.Region>>> regionList) {
        // The lists are replaced by reference, not copied, so the picker and the selection
        // listener both read the presenter's lists.
        provinces = provinceList;
        cities = cityList;
        regions = regionList;

        // Each load builds a new picker before setting its data. The show check keeps a picker
        // that is already open from being shown twice.
        initRegionPicker(chooseRegionTxt);
        optionsPicker.setPicker(provinces, cities, regions);
        if (!optionsPicker.isShowing()) {
            optionsPicker.show();
        }
    }

    @OnClick({R.id.choose_region_txt, R.id.submit_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.choose_region_txt:
                ((AddressPresenter) presenter).loadDistricts();
                break;
            case R.id.submit_btn:
                // Checks run in this order: region, then name, then phone, and the first one that
                // fails shows its toast and stops. Only the province id is checked, so the city
                // and region ids can still be empty. When all checks pass, the trimmed name and
                // phone and the three ids are sent with the flag "sub".
                if (StringUtils.isEmpty(selectedProvinceId)) {
                    showToast("请选择代理区域");
                } else if (StringUtils.isEmpty(nameEdit.getText().toString().trim())) {
                    showToast("请输入姓名");
                } else if (StringUtils.isEmpty(telEdit.getText().toString().trim())) {
                    showToast("请输入联系方式");
                } else {
                    ((AddressPresenter) presenter).applyAgent("sub", nameEdit.getText().toString().trim(), telEdit.getText().toString().trim(), selectedProvinceId, selectedCityId, selectedRegionId);
                }
                break;
        }
    }

    // Builds the province/city/region picker; a selection stores the ids and shows the joined names in textView.
    public void initRegionPicker(TextView textView) {

        // The select listener only runs when returnData is called from the finish button.
        optionsPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(activity, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int opt1, int opt2, int opt3, View v) {
                // Names are joined with no separator, e.g. "A" + "B" + "C" shows "ABC". The
                // indexes must fall inside the parallel lists. A city without regions has a single
                // null region, which adds no name and an empty id.
                DistrictBean.Province.City.Region region = regions.get(opt1).get(opt2).get(opt3);
                String tx = provinces.get(opt1).getPickerViewText()
                        + cities.get(opt1).get(opt2).getPickerViewText()
                        + (region == null ? "" : region.getPickerViewText());
                selectedProvinceId = provinces.get(opt1).id;
                selectedCityId = cities.get(opt1).get(opt2).id;
                selectedRegionId = region == null ? "" : region.id;
                textView.setText(tx);

                // For example, ids 11, 1101 and an empty region are logged as "11---1101---".
                LogUtils.log(selectedProvinceId + "---" + selectedCityId + "---" + selectedRegionId);
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new com.bigkoo.pickerview.listener.CustomListener() {
            @Override
            public void customLayout(View v) {
                // pickerview_custom_options must contain finish_btn and cancel_btn, because the
                // listener calls that follow would throw on a null view.
                LinearLayout finishBtn = v.findViewById(R.id.finish_btn);
                LinearLayout cancelBtn = v.findViewById(R.id.cancel_btn);

                finishBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData passes the current wheel indexes to onOptionsSelect before
                        // the picker is dismissed. Cancel only dismisses, so the previous
                        // selection and ids stay as they were.
                        optionsPicker.returnData();
                        optionsPicker.dismiss();
                    }
                });
                cancelBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        optionsPicker.dismiss();
                    }
                });
            }
        }).isDialog(false)
                .setOutSideCancelable(false)
                .setDividerColor(androidx.core.content.ContextCompat.getColor(activity, R.color.divider_color)).build();

    }
}
