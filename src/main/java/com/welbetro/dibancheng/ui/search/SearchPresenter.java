/*
 * Fetches the category data for the search screen in one POST. It hands the data to MallCateView
 * on success, or shows the server's info text when the status is not a success.
 */
package com.welbetro.dibancheng.ui.search;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.welbetro.dibancheng.bean.BaseResponse;
import com.welbetro.dibancheng.bean.MallCateIndexBean;
import com.welbetro.dibancheng.net2.BaseCallback;
import com.welbetro.dibancheng.ui.base.BasePresenter;
import com.welbetro.dibancheng.utils.ResponseUtils;

public class SearchPresenter extends BasePresenter<MallCateView> {
    public void loadCategories() {
        OkGo.<BaseResponse<MallCateIndexBean>>post("https://m.shop.example/MallApi/goods/cate")
                .tag(this)
                .execute(new BaseCallback<BaseResponse<MallCateIndexBean>>(view, false) {
                    @Override
                    public void onSuccess(Response<BaseResponse<MallCateIndexBean>> response) {
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            // Only a success status reaches showCategories; on failure the view is
                            // only given the message, so any tags it already shows stay as they
                            // were.
                            view.showCategories(response.body().data);
                        }else{
                            view.showMessage(response.body().info);
                        }
                    }
                });
    }
}
