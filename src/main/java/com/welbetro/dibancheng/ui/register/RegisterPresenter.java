/*
 * Loads the province/city/district tree, the registration agreement, SMS verification codes and
 * the final sign-up for the register screen. Each is an OkGo POST tagged with this presenter.
 * Every callback checks the body's status through ResponseUtils, then either hands data to the
 * RegisterView or shows the server's info text as an error. The region tree is reshaped into three
 * parallel lists held here and pushed to the view as a whole.
 */
package com.welbetro.dibancheng.ui.register;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.welbetro.dibancheng.bean.BaseResponse;
import com.welbetro.dibancheng.bean.DistrictBean;
import com.welbetro.dibancheng.bean.LoginIndexInfo;
import com.welbetro.dibancheng.bean.OtherResponse;
import com.welbetro.dibancheng.net2.BaseCallback;
import com.welbetro.dibancheng.ui.base.BasePresenter;
import com.welbetro.dibancheng.utils.ResponseUtils;

import java.util.ArrayList;

public class RegisterPresenter extends BasePresenter<RegisterView> {
    /**
     * Top level of the region data: on every processDistricts call this is replaced by the
     * response's own province list, not filled from it.
     */
    private ArrayList<DistrictBean.Province> provinces;
    /**
     * cities.get(p) holds the cities of provinces.get(p), and regions.get(p).get(c) holds the
     * districts of that city, so all three lists share one index per level.
     */
    private ArrayList<ArrayList<DistrictBean.Province.City>> cities;
    private ArrayList<ArrayList<ArrayList<DistrictBean.Province.City.Region>>> regions;

    public RegisterPresenter(){
        provinces = new ArrayList<>();
        cities = new ArrayList<>();
        regions = new ArrayList<>();
    }

    public void loadRegions(){
        OkGo.<BaseResponse<DistrictBean>>post("https://m.shop.example/MallApi/address/get_big")
                .tag(this)
                .execute(new BaseCallback<BaseResponse<DistrictBean>>(view, 0) {

                    @Override
                    public void onSuccess(Response<BaseResponse<DistrictBean>> response) {
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            processDistricts(response.body().data);
                        }else{
                            view.showError(response.body().info);
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<BaseResponse<DistrictBean>> response) {
                        super.onCacheSuccess(response);
                        // The cached body goes through the same status check and processing as a
                        // network body, so the region lists can be filled from either.
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            processDistricts(response.body().data);
                        }else{
                            view.showError(response.body().info);
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<DistrictBean>> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Rebuilds cities and regions from scratch, so a second call, for example a cached body
     * followed by a fresh one, replaces the lists rather than appending to them. A city with no
     * districts gets a one-element list holding null, so every city has at least one third-level
     * entry. Example: a province with city A (districts x, y) and city B (none) yields cities [A,
     * B] and regions [[x, y], [null]].
     */
    public void processDistricts(DistrictBean data){
        provinces = data.bigs;
        cities.clear();
        regions.clear();


        for (int i = 0; i < provinces.size(); i++) {
            ArrayList<DistrictBean.Province.City> city = new ArrayList<>();
            ArrayList<ArrayList<DistrictBean.Province.City.Region>> region = new ArrayList<>();
            for (int n = 0; n < provinces.get(i).items.size(); n++) {
                //组装城市
                city.add(provinces.get(i).items.get(n));
                //组装地区
                ArrayList<DistrictBean.Province.City.Region> regionChild = new ArrayList<>();
                // A null items list is treated like an empty one, so a missing district array does
                // not throw here.
                if (provinces.get(i).items.get(n).items == null || provinces.get(i).items.get(n).items.size() == 0){
                    regionChild.add(null);
                }else{
                    for (int k = 0; k < provinces.get(i).items.get(n).items.size(); k++) {
                        regionChild.add(provinces.get(i).items.get(n).items.get(k));
                    }
                }
                region.add(regionChild);
            }
            cities.add(city);
            regions.add(region);
        }
        // Passes the presenter's own list objects, not copies; the next processDistricts call
        // clears cities and regions in place.
        view.showRegionData(provinces, cities, regions);
    }

    public void loadAgreement(){
        OkGo.<BaseResponse<LoginIndexInfo>>post("https://m.shop.example/UserApi/login/reg")
                .tag(this)
                .execute(new BaseCallback<BaseResponse<LoginIndexInfo>>(view, true){

            @Override
            public void onSuccess(Response<BaseResponse<LoginIndexInfo>> response) {
                if (ResponseUtils.isSuccess(response.body().status)) {
                    // On success both the info text and the data object go to the view; the
                    // failure branch shows only the info text.
                    view.showAgreement(response.body().info, response.body().data);
                }else{
                    view.showError(response.body().info);
                }
            }
        });
    }

    /**
     * 发送验证码
     */
    public void sendVerifyCode(String phone){
        OkGo.<OtherResponse>post("https://m.shop.example/UserApi/login/send_reg_verify")
                .tag(this)
                .params("tel", phone)
                .execute(new BaseCallback<OtherResponse>(view, true) {
                    @Override
                    public void onSuccess(Response<OtherResponse> response) {
                        if (ResponseUtils.isSuccess(response.body().status)){
                            // Success hands the server's info text to startCountDown; a failed
                            // status shows that text as an error instead, and startCountDown is
                            // not called.
                            view.startCountDown(response.body().info);
                        }else{
                            view.showError(response.body().info);
                        }
                    }
                });
    }

    /**
     * 注册
     */
    public void register(String nickname, final String tel, String verifyCode,
                         String pwd, String repwd, String yingye, String province,
                         String city, String country){
        // tel is final because the success callback captures it and hands it to onRegisterSuccess
        // together with the server message. The other arguments are only sent as form parameters
        // under the server's field names.
        OkGo.<OtherResponse>post("https://m.shop.example/UserApi/login/reg_sub")
                .tag(this)
                .params("tel", tel)
                .params("nickname", nickname)
                .params("verify_code", verifyCode)
                .params("pwd", pwd)
                .params("repwd", repwd)
                .params("yingye", yingye)
                .params("province", province)
                .params("city", city)
                .params("country", country)
                .execute(new BaseCallback<OtherResponse>(view, 1) {
                    @Override
                    public void onSuccess(Response<OtherResponse> response) {
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            view.onRegisterSuccess(response.body().info, tel);
                        }else{
                            view.showError(response.body().info);
                        }
                    }
                });
    }

}
