/*
 * Requests one page of goods matching a name and hands the result to the search view through
 * showGoods or showMessage. The caller's loadMore value is passed back so the view knows whether
 * to append or replace. The page counter is shared across calls: it moves before each request is
 * sent and is wound back when a load-more request fails.
 */
package com.welbetro.dibancheng.ui.search;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.welbetro.dibancheng.bean.BaseResponse;
import com.welbetro.dibancheng.bean.GoodsBean;
import com.welbetro.dibancheng.net2.BaseCallback;
import com.welbetro.dibancheng.ui.base.BasePresenter;
import com.welbetro.dibancheng.utils.ResponseUtils;

/**
 * 搜索页Presenter.
 */
public class SearchPresenter2 extends BasePresenter<SearchView> {

    int page = 1;
    boolean refresh = false;

    /**
     * 按名称分页加载商品，loadMore大于0时加载下一页，否则从第一页刷新
     */
    public void fetchGoods(String name, int loadMore){
        // Example: after a refresh page is 1, two load-more calls then send pages 2 and 3, and a
        // later refresh sends page 1 again.
        if (loadMore > 0){
            page++;
            refresh = false;
        }else{
            page = 1;
            refresh = true;
        }
        OkGo.<BaseResponse<GoodsBean>>post("https://m.shop.example/MallApi/goods/load_list")
                .tag(this)
                .params("page", "" + page)
                .params("cal_tag", "1")
                .params("name", name)
                .execute(new BaseCallback<BaseResponse<GoodsBean>>(view, refresh) {
                    @Override
                    public void onSuccess(Response<BaseResponse<GoodsBean>> response) {
                        if (ResponseUtils.isSuccess(response.body().status)){
                            SearchPresenter2.this.view.showGoods(response.body().data, loadMore);
                        }else{
                            // Undoes the increment made before sending, so the next load-more asks
                            // for the same page again instead of skipping it.
                            if (loadMore > 0) page--;
                            SearchPresenter2.this.view.showMessage(response.body().info, loadMore);
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<GoodsBean>> response) {
                        super.onError(response);
                        if (loadMore > 0) page--;
                    }
                });
    }

}
