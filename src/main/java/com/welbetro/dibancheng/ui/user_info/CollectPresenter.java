/*
 * Loads the user's saved goods page by page and removes single entries, reporting each result to
 * CollectView. The page field is the only shared state. Each load moves it before the request, and
 * moves it back if a load-more request fails, so the next attempt retries the same page.
 */
package com.welbetro.dibancheng.ui.user_info;

import com.lzy.okgo.OkGo;
import com.welbetro.dibancheng.bean.BaseResponse;
import com.welbetro.dibancheng.bean.CollectListBean;
import com.welbetro.dibancheng.bean.OtherResponse;
import com.welbetro.dibancheng.net2.BaseCallback;
import com.welbetro.dibancheng.ui.base.BasePresenter;
import com.welbetro.dibancheng.utils.ResponseUtils;

public class CollectPresenter extends BasePresenter<CollectView> {

    /**
     * Current page, counted from 1; changed only by loadCollects and its callbacks.
     */
    int page = 1;

    /**
     * loadMore > 0 asks for the next page, while zero or a negative value restarts at page 1.
     * Example: from page 3, loadCollects(1) requests page 4 and loadCollects(0) requests page 1.
     */
    public void loadCollects(final int loadMore) {
        if (loadMore > 0) {
            page++;
        } else {
            page = 1;
        }
        OkGo.<BaseResponse<CollectListBean>>post("https://m.store.example/MallApi/User/atn_list")
                .tag(this)
                .params("page", page)
                .execute(new BaseCallback<BaseResponse<CollectListBean>>(view, true) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<BaseResponse<CollectListBean>> response) {
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            view.showCollects(response.body().data, loadMore);
                        } else {
                            // Undoes the increment, so a failed request for page 4 leaves page at
                            // 3; a failed refresh keeps page at 1.
                            if (loadMore > 0) page--;
                            view.showCollectError(response.body().info, loadMore);
                        }
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<BaseResponse<CollectListBean>> response) {
                        super.onError(response);
                        // Same rollback for transport errors; here the view hears of the error
                        // only through BaseCallback's own handling.
                        if (loadMore > 0) page--;
                    }
                });
    }

    /**
     * Posts the goods id to remove it from the saved list; the list is not reloaded here.
     */
    public void removeCollect(String goodsId) {
        OkGo.<OtherResponse>post("https://m.store.example/MallApi/User/del_atn")
                .tag(this)
                .params("goods_id", goodsId)
                .execute(new BaseCallback<OtherResponse>(view, true) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<OtherResponse> response) {
                        if (ResponseUtils.isSuccess(response.body().status))
                            view.showRemoveSuccess(response.body().info);
                        else view.showRemoveError(response.body().info);
                    }
                });
    }

}
