/*
 * Loads the filtered goods list and a banner for the spell list screen, reporting back to
 * SpellView. loadGoods shares the page field across calls the same way as a pager: loadType 0
 * resets it to 1, a value above 0 advances it, and a failed next page moves it back. For example,
 * after pages 1 and 2 have loaded, a failed load-more for page 3 leaves page at 2, so the next try
 * asks for 3 again. The refreshing field is set from loadType just before each request and passed
 * to BaseCallback. The flag chosen by the fragment goes with both requests.
 */
package com.welbetro.dibancheng.ui.fragment.spell;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.welbetro.dibancheng.bean.BaseResponse;
import com.welbetro.dibancheng.bean.GoodsBean;
import com.welbetro.dibancheng.bean.LimtDatasBean;
import com.welbetro.dibancheng.net2.BaseCallback;
import com.welbetro.dibancheng.ui.base.BasePresenter;
import com.welbetro.dibancheng.utils.ResponseUtils;

public class SpellPresenter extends BasePresenter<SpellView> {
    int page = 1;
    /**
     * true for a first-page load and false for a next page. It is read when the callback is built,
     * so each request gets the value for its own load.
     */
    boolean refreshing = false;

    public void loadGoods(int loadType, String flag) {
        if( loadType > 0 ){
            page++;
            refreshing = false;
        }else{
            page = 1;
            refreshing = true;
        }
        OkGo.<BaseResponse<GoodsBean>>post("https://m.mall.example/MallApi/goods/load_list")
                .tag(this)
                .params("page","" + page)
                .params("category_id", "0")
                .params("field", "is_zk")
                .params("field_val", "1")
                .params("cal_tag","1")
                .params("flag", flag)
                .params("name","")
                .params("order","")
                .params("start","")
                .params("end","")
            .execute(new BaseCallback<BaseResponse<GoodsBean>>(view,refreshing) {
                @Override
                public void onSuccess(Response<BaseResponse<GoodsBean>> response) {
                    // The list is shown only when ResponseUtils accepts the status. Otherwise the
                    // info text goes to showListError together with the same loadType.
                    if (ResponseUtils.isSuccess(response.body().status)) {
                        SpellPresenter.this.view.showGoodsList(response.body().data,loadType);
                    } else {
                        // Steps back only for next-page loads, because a first-page load always
                        // restarts at 1.
                        if (loadType > 0) page--;
                        SpellPresenter.this.view.showListError(response.body().info,loadType);
                    }
                }

                // This override does not notify the view itself; only BaseCallback.onError can.
                @Override
                public void onError(Response<BaseResponse<GoodsBean>> response) {
                    super.onError(response);
                    if (loadType > 0) page--;
                }
            });
    }

    /**
     * Independent of page and refreshing. It only forwards the flag.
     */
    public void loadBanner(String flag) {
        OkGo.<BaseResponse<LimtDatasBean>>post("https://m.mall.example/MallApi/goods/remai")
                .tag(this)
                .params("flag", flag)
                .execute(new BaseCallback<BaseResponse<LimtDatasBean>>(view, true) {
                    @Override
                    public void onSuccess(Response<BaseResponse<LimtDatasBean>> response) {
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            SpellPresenter.this.view.showBanner(response.body().data);
                        } else {
                            SpellPresenter.this.view.showError(response.body().info);
                        }
                    }
                });
    }
}
