/*
 * Callbacks AddressPresenter uses to return the district picker data and the outcome of an agent
 * application.
 */
package com.welbetro.dibancheng.ui.user_info;

import com.welbetro.dibancheng.bean.DistrictBean;
import com.welbetro.dibancheng.ui.base.BaseView;

import java.util.ArrayList;

public interface AddressView extends BaseView {

    /**
     * The lists are index-aligned: cities.get(i) belongs to districts.get(i), and
     * regions.get(i).get(j) belongs to that city, possibly holding a single null.
     */
    void showDistricts(ArrayList<DistrictBean.Province> districts,
                       ArrayList<ArrayList<DistrictBean.Province.City>> cities,
                       ArrayList<ArrayList<ArrayList<DistrictBean.Province.City.Region>>> regions);

    void showSuccess(String message);

    void showFailure(String message);

    void showError(String message);

}
