/*
 * Callbacks that AddressEditPresenter uses to report an error text, the three aligned region
 * lists, the saved address and a delete message.
 */
package com.welbetro.dibancheng.ui.address;

import com.welbetro.dibancheng.bean.AddOrEditAddressBean;
import com.welbetro.dibancheng.bean.DistrictBean;
import com.welbetro.dibancheng.ui.base.BaseView;

import java.util.ArrayList;

public interface AddressEditView extends BaseView {

    void showError(String message);

    /**
     * Inner region lists are never empty; a city without regions holds a single null.
     */
    void showDistricts(ArrayList<DistrictBean.Province> provinces, ArrayList<ArrayList<DistrictBean.Province.City>> cities, ArrayList<ArrayList<ArrayList<DistrictBean.Province.City.Region>>> regions);

    void onAddressSaved(AddOrEditAddressBean addressBean);

    void showDeleteSuccess(String info);

}
