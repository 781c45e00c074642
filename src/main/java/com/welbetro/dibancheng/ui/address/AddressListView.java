/*
 * Callbacks for the address list screen; mode echoes loadList's argument for page results and
 * errors.
 */
package com.welbetro.dibancheng.ui.address;

import com.welbetro.dibancheng.bean.AddressListBean;
import com.welbetro.dibancheng.ui.base.BaseView;

public interface AddressListView extends BaseView {

    void showError(String message);

    void showList(AddressListBean data, int mode);

    void showListError(String info, int mode);

    void showDeleteSuccess(String info);
}
