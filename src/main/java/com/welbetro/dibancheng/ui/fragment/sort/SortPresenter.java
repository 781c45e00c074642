/*
 * Fetches the goods list and the category index for the sort screen through OkGo POST requests and
 * hands each outcome to the SortView. The page field is shared by every loadGoods call: a loadType
 * of 0 resets it to 1, a loadType above 0 moves it up by one, and a failed next page steps it back
 * down. For example, a refresh asks for page 1, two load-mores ask for 2 and 3, and if page 3
 * fails the field returns to 2. loadCategories is separate from paging and leaves page unchanged.
 */
package com.welbetro.dibancheng.ui.fragment.sort;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.welbetro.dibancheng.bean.BaseResponse;
import com.welbetro.dibancheng.bean.GoodsBean;
import com.welbetro.dibancheng.bean.MallCateIndexBean;
import com.welbetro.dibancheng.net2.BaseCallback;
import com.welbetro.dibancheng.ui.base.BasePresenter;
import com.welbetro.dibancheng.utils.ResponseUtils;

public class SortPresenter extends BasePresenter<SortView> {
    /**
     * Current list page. Each callback changes it later than the request is sent, so it relies on
     * loads not overlapping.
     */
    int page = 1;

    public void loadGoods(String cat_id, String field_value, int loadType) {
        if( loadType > 0 ){
            // The page moves forward before the request is sent, and back again if that page
            // comes back with an error, so the next load-more asks for it again.
            page++;
        }else{
            page = 1;
        }
        // Tagging with the presenter lets OkGo cancel all of this presenter's requests together by
        // that tag.
        OkGo.<BaseResponse<GoodsBean>>post("https://m.mall.example/MallApi/goods/load_list")
                .tag(this)
                .params("page", page)
                .params("order", "is_recommend")
                .params("cal_tag","1")
                .params("category_id",cat_id)
                .execute(new BaseCallback<BaseResponse<GoodsBean>>(view, true) {
                    // The response arrives with a status. Only ResponseUtils.isSuccess decides
                    // whether the data goes to the list or the info text goes to showListError.
                    @Override
                    public void onSuccess(Response<BaseResponse<GoodsBean>> response) {
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            SortPresenter.this.view.showGoodsList(response.body().data,loadType);
                        } else {
                            if (loadType > 0) page--;
                            SortPresenter.this.view.showListError(response.body().info,loadType);
                        }
                    }

                    // This override does not call showListError itself. What the view sees on a
                    // transport failure depends on BaseCallback.onError.
                    @Override
                    public void onError(Response<BaseResponse<GoodsBean>> response) {
                        super.onError(response);
                        if (loadType > 0) page--;
                    }
                });
    }

    /**
     * Loads the category index with no parameters. This callback has no onError override, so
     * failures go only through BaseCallback.
     */
    public void loadCategories() {
        OkGo.<BaseResponse<MallCateIndexBean>>post("https://m.mall.example/MallApi/goods/cate")
                .tag(this)
                .execute(new BaseCallback<BaseResponse<MallCateIndexBean>>(view, false) {
                    @Override
                    public void onSuccess(Response<BaseResponse<MallCateIndexBean>> response) {
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            SortPresenter.this.view.showCategories(response.body().data);
                        } else {
                            SortPresenter.this.view.showError(response.body().info);
                        }
                    }
                });
    }
}
