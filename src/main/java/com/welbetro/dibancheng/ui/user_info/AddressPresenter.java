/*
 * Fetches the province, city and region tree from the server and reshapes it into three nested
 * lists for a cascading picker. It also submits an agent application with the chosen area. Both
 * requests are tagged with the presenter, so OkGo can cancel them together by that tag, and both
 * report to the attached AddressView. The three list fields are shared state that every load
 * rebuilds, and the view receives references to these same lists.
 */
package com.welbetro.dibancheng.ui.user_info;

import com.lzy.okgo.OkGo;
import com.welbetro.dibancheng.bean.BaseResponse;
import com.welbetro.dibancheng.bean.DistrictBean;
import com.welbetro.dibancheng.bean.OtherResponse;
import com.welbetro.dibancheng.net2.BaseCallback;
import com.welbetro.dibancheng.ui.base.BasePresenter;
import com.welbetro.dibancheng.utils.ResponseUtils;

import java.util.ArrayList;

public class AddressPresenter extends BasePresenter<AddressView> {

    /**
     * Province list taken directly from the last response; index i here matches index i in cities
     * and regions.
     */
    private ArrayList<DistrictBean.Province> districts = new ArrayList<>();
    /**
     * cities.get(i) holds the cities of province i, in the same order as that province's items.
     */
    private ArrayList<ArrayList<DistrictBean.Province.City>> cities = new ArrayList<>();
    /**
     * regions.get(i).get(j) holds the regions of city j in province i; it is never empty, because
     * a city with no regions gets a single null placeholder.
     */
    private ArrayList<ArrayList<ArrayList<DistrictBean.Province.City.Region>>> regions = new ArrayList<>();

    public void loadDistricts() {
        OkGo.<BaseResponse<DistrictBean>>post("https://m.store.example/MallApi/address/get_big")
                .tag(this)
                .execute(new BaseCallback<BaseResponse<DistrictBean>>(view, true) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<BaseResponse<DistrictBean>> response) {
                        // A body with a non-success status still arrives in onSuccess, so the
                        // status is checked here and the server's info text is shown as the error.
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            onDistrictsLoaded(response.body().data);
                        } else view.showError(response.body().info);
                    }

                    @Override
                    public void onCacheSuccess(com.lzy.okgo.model.Response<BaseResponse<DistrictBean>> response) {
                        // Cached bodies are handled exactly like fresh ones; if both a cached and
                        // a network body arrive, the lists are rebuilt twice, which the clear
                        // calls in onDistrictsLoaded allow.
                        super.onCacheSuccess(response);
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            onDistrictsLoaded(response.body().data);
                        } else view.showError(response.body().info);
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<BaseResponse<DistrictBean>> response) {
                        // Only the base handling runs; no view callback is made here beyond
                        // whatever BaseCallback does.
                        super.onError(response);
                    }
                });
    }

    // Splits the province tree into the three parallel lists of a picker; a city without regions gets a single null entry.
    public void onDistrictsLoaded(DistrictBean result) {
        // Loading is shown and hidden around a rebuild that runs synchronously on this thread.
        view.showLoading();
        // The response list is assigned, not copied, so districts is the same object as
        // result.bigs.
        districts = result.bigs;
        // Clearing rather than reallocating keeps the list objects the view already holds, and
        // stops a repeated load from appending a second copy.
        cities.clear();
        regions.clear();
        for (int i = 0; i < districts.size(); i++) {
            ArrayList<DistrictBean.Province.City> cityList = new ArrayList<>();
            ArrayList<ArrayList<DistrictBean.Province.City.Region>> regionList = new ArrayList<>();
            // Requires every province to have a non-null items list, since its size is read
            // directly.
            for (int j = 0; j < districts.get(i).items.size(); j++) {
                cityList.add(districts.get(i).items.get(j));
                ArrayList<DistrictBean.Province.City.Region> regionArrayList = new ArrayList<>();
                // Example: a city whose items are null or [] yields [null], so its region list has
                // size 1 and the picker's third column still has one slot; a city with two regions
                // yields a list of size 2.
                if (districts.get(i).items.get(j).items == null || districts.get(i).items.get(j).items.size() == 0) {
                    regionArrayList.add(null);
                } else for (int k = 0; k < districts.get(i).items.get(j).items.size(); k++) {
                    regionArrayList.add(districts.get(i).items.get(j).items.get(k));
                }
                regionList.add(regionArrayList);
            }
            cities.add(cityList);
            regions.add(regionList);
        }
        // After the loop, cities.size() and regions.size() both equal districts.size(), so the
        // indexes line up for the view.
        view.showDistricts(districts, cities, regions);
        view.hideLoading();
    }

    /**
     * Sends the applicant's name, phone and the chosen province, city and country strings as form
     * fields, passing flag through unchanged; a non-success status goes to showFailure, not
     * showError.
     */
    public void applyAgent(String flag, String name, String tel, String province, String city, String country) {
        OkGo.<OtherResponse>post("https://m.store.example/UserApi/info/apply_agent")
                .tag(this)
                .params("flag", flag)
                .params("name", name)
                .params("tel", tel)
                .params("province", province)
                .params("city", city)
                .params("country", country)
                .execute(new BaseCallback<OtherResponse>(view, true) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<OtherResponse> response) {
                        if (ResponseUtils.isSuccess(response.body().status))
                            view.showSuccess(response.body().info);
                        else view.showFailure(response.body().info);
                    }
                });
    }

}
