/*
 * Sends the address save, delete and region-list requests and turns the region tree into the three
 * index-aligned lists a cascading picker needs. Each request is tagged with this presenter, which
 * is OkGo's handle for cancelling them together. Each BaseCallback checks the body status: good
 * data goes to the AddressEditView, and a failed status goes to showError with the server's info
 * text. loadDistricts can feed onDistrictsLoaded twice for one load, once from a cached response
 * and once from the network, so the rebuild resets the shared lists instead of appending to them.
 */
package com.welbetro.dibancheng.ui.address;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.welbetro.dibancheng.bean.AddOrEditAddressBean;
import com.welbetro.dibancheng.bean.BaseResponse;
import com.welbetro.dibancheng.bean.DistrictBean;
import com.welbetro.dibancheng.bean.OtherResponse;
import com.welbetro.dibancheng.net2.BaseCallback;
import com.welbetro.dibancheng.ui.base.BasePresenter;
import com.welbetro.dibancheng.utils.ResponseUtils;

import java.util.ArrayList;

public class AddressEditPresenter extends BasePresenter<AddressEditView> {
    /**
     * Top level of the picker data, replaced by the server's list on every rebuild.
     */
    private ArrayList<DistrictBean.Province> provinces = new ArrayList<>();
    /**
     * cities.get(i) holds the cities of provinces.get(i).
     */
    private ArrayList<ArrayList<DistrictBean.Province.City>> cities = new ArrayList<>();
    /**
     * regions.get(i).get(j) holds the regions of city j in province i, so all three lists must
     * stay index-aligned.
     */
    private ArrayList<ArrayList<ArrayList<DistrictBean.Province.City.Region>>> regions = new ArrayList<>();

    //保存地址
    public void saveAddress(String mId, String mIs_default, String mName, String mTel, String mProvince, String mCity, String mCountry, String mAddress) {
        // The address fields go up as form parameters, and a good status hands the returned bean
        // to onAddressSaved.
        OkGo
                .<BaseResponse<AddOrEditAddressBean>>post("https://m.shop.example/MallApi/address/item")
                .tag(this)
                .params("id", mId)
                .params("is_default", mIs_default)
                .params("name", mName)
                .params("tel", mTel)
                .params("province", mProvince)
                .params("city", mCity)
                .params("country", mCountry)
                .params("address", mAddress)
                .execute(new BaseCallback<BaseResponse<AddOrEditAddressBean>>(view, true) {
                    @Override
                    public void onSuccess(Response<BaseResponse<AddOrEditAddressBean>> response) {
                        // Assumes the response body is never null; a failed status shows the
                        // server's info text instead.
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            view.onAddressSaved(response.body().data);
                        } else {
                            view.showError(response.body().info);
                        }
                    }
                });
    }

    //删除地址
    public void deleteAddress(String addressId) {
        OkGo
                .<OtherResponse>post("https://m.shop.example/MallApi/address/del")
                .tag(this)
                .params("id", addressId)
                .execute(new BaseCallback<OtherResponse>(view, true) {
                    @Override
                    public void onSuccess(Response<OtherResponse> response) {
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            view.showDeleteSuccess(response.body().info);
                        } else {
                            view.showError(response.body().info);
                        }
                    }
                });
    }

    //获取地区数据
    public void loadDistricts() {
        OkGo
                .<BaseResponse<DistrictBean>>post("https://m.shop.example/MallApi/address/get_big")
                .tag(this)
                .execute(new BaseCallback<BaseResponse<DistrictBean>>(view, true) {
                    @Override
                    public void onSuccess(Response<BaseResponse<DistrictBean>> response) {
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            onDistrictsLoaded(response.body().data);
                        } else {
                            view.showError(response.body().info);
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<BaseResponse<DistrictBean>> response) {
                        // Lets the base callback run its own cache handling before the cached copy
                        // is unpacked like a network result.
                        super.onCacheSuccess(response);
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            onDistrictsLoaded(response.body().data);
                        } else {
                            view.showError(response.body().info);
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<DistrictBean>> response) {
                        super.onError(response);
                    }
                });
    }

    //处理地区数据
    public void onDistrictsLoaded(DistrictBean districtBean) {
        // The loading indicator covers only the synchronous rebuild and is hidden once the lists
        // have been handed over.
        view.showLoading();
        // Takes the server list itself, with no copy, as the province level.
        provinces = districtBean.bigs;
        // Clearing keeps a second delivery (cache, then network) from adding a duplicate set of
        // cities and regions.
        cities.clear();
        regions.clear();
        for (int i = 0; i < provinces.size(); i++) {
            ArrayList<DistrictBean.Province.City> opt_list = new ArrayList<>();
            ArrayList<ArrayList<DistrictBean.Province.City.Region>> region_list = new ArrayList<>();
            for (int j = 0; j < provinces.get(i).items.size(); j++) {
                opt_list.add(provinces.get(i).items.get(j));
                ArrayList<DistrictBean.Province.City.Region> region_list2 = new ArrayList<>();
                // A city with no regions still gets a one-element list holding null, so every city
                // has a slot at every level; for example, cities A (no regions) and B (regions r1,
                // r2) give [[null], [r1, r2]].
                if (provinces.get(i).items.get(j).items == null || provinces.get(i).items.get(j).items.size() == 0) {
                    region_list2.add(null);
                } else {
                    for (int k = 0; k < provinces.get(i).items.get(j).items.size(); k++) {
                        region_list2.add(provinces.get(i).items.get(j).items.get(k));
                    }
                }
                region_list.add(region_list2);
            }
            cities.add(opt_list);
            regions.add(region_list);
        }
        // Provinces, cities and regions are passed together so the view receives all three levels
        // from the same rebuild.
        view.showDistricts(provinces, cities, regions);
        view.hideLoading();
    }

}
