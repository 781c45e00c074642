/*
 * Declares the callbacks RegisterPresenter makes into the register screen when each request
 * finishes.
 */
package com.welbetro.dibancheng.ui.register;

import com.welbetro.dibancheng.bean.DistrictBean;
import com.welbetro.dibancheng.bean.LoginIndexInfo;
import com.welbetro.dibancheng.ui.base.BaseView;

import java.util.ArrayList;

public interface RegisterView extends BaseView {
    void startCountDown(String message);
    void showError(String message);
    void showAgreement(String info, LoginIndexInfo data);
    void onRegisterSuccess(String message, String phone);
    /**
     * The presenter keeps reusing these lists; a city without districts is represented by a single
     * null entry.
     */
    void showRegionData(ArrayList<DistrictBean.Province> provinces, ArrayList<ArrayList<DistrictBean.Province.City>> cities, ArrayList<ArrayList<ArrayList<DistrictBean.Province.City.Region>>> regions);
}
