/*
 * Loads the user's coupons in pages and sends each page or error to CouponView. The page number
 * lives in a field that is rolled back when a load-more request fails.
 */
package com.welbetro.dibancheng.ui.user_info;

import com.lzy.okgo.OkGo;
import com.welbetro.dibancheng.bean.BaseResponse;
import com.welbetro.dibancheng.bean.CouponListBean;
import com.welbetro.dibancheng.net2.BaseCallback;
import com.welbetro.dibancheng.ui.base.BasePresenter;
import com.welbetro.dibancheng.utils.ResponseUtils;

public class CouponPresenter extends BasePresenter<CouponView> {

    /**
     * Pages count from 0 here: a refresh requests page 0 and the first load-more requests page 1.
     */
    int page = 0;

    public void loadCoupons(final int loadMore) {
        if (loadMore > 0) {
            page++;
        } else page = 0;
        OkGo.<BaseResponse<CouponListBean>>post("https://m.store.example/MallApi/Coupon/get_list")
                .tag(this)
                .params("page", page)
                .execute(new BaseCallback<BaseResponse<CouponListBean>>(view, true) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<BaseResponse<CouponListBean>> response) {
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            view.showCoupons(response.body().data, loadMore);
                        } else {
                            // Rolling back keeps page on the last page that loaded; for example, a
                            // failed request for page 2 returns it to 1.
                            if (loadMore > 0) page--;
                            view.showCouponError(response.body().info, loadMore);
                        }
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<BaseResponse<CouponListBean>> response) {
                        super.onError(response);
                        // Transport errors get the same rollback, so page stays on the last page
                        // that loaded.
                        if (loadMore > 0) page--;
                    }
                });
    }

}
