/*
 * Loads the user's address list one page at a time and deletes single addresses, reporting to an
 * AddressListView. The page field tracks the last page asked for. A load with positive mode moves
 * to the next page and rolls back if the request fails, so a retry asks for the same page again;
 * any other mode starts over at page 1. The mode is passed on to the view so it can tell a refresh
 * from an appended page.
 */
package com.welbetro.dibancheng.ui.address;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.welbetro.dibancheng.bean.AddressListBean;
import com.welbetro.dibancheng.bean.BaseResponse;
import com.welbetro.dibancheng.bean.OtherResponse;
import com.welbetro.dibancheng.net2.BaseCallback;
import com.welbetro.dibancheng.ui.base.BasePresenter;
import com.welbetro.dibancheng.utils.ResponseUtils;

public class AddressListPresenter extends BasePresenter<AddressListView> {

    /**
     * Last page requested, starting at 1.
     */
    int page = 1;

    //加载地址列表
    public void loadList(final int mode) {
        // Example: after pages 1 and 2, page is 2; mode 1 asks for page 3, and a failure puts it
        // back to 2.
        if (mode > 0) {
            page++;
        } else {
            page = 1;
        }
        OkGo
                .<BaseResponse<AddressListBean>>post("https://m.shop.example/MallApi/address/get_list")
                .tag(this)
                .params("page", page)
                .execute(new BaseCallback<BaseResponse<AddressListBean>>(view, true) {
                    @Override
                    public void onSuccess(Response<BaseResponse<AddressListBean>> response) {
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            view.showList(response.body().data, mode);
                        } else {
                            // A failed status undoes the increment so the next load-more asks for
                            // the same page.
                            if (mode > 0) page--;
                            view.showListError(response.body().info, mode);
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<AddressListBean>> response) {
                        super.onError(response);
                        // A network error rolls back the page the same way, after the base
                        // callback has run its own error handling.
                        if (mode > 0) page--;
                    }
                });
    }

    //删除地址
    public void deleteAddress(String addressId) {
        // Same delete request as the edit screen's, but reported through this list view.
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
}
