/*
 * Requests one page of recommended goods for a category and hands the result or the server's
 * message to a HomeGoodsView. The page number is kept between calls, so refreshes restart at page
 * 1 and load-more calls advance by one.
 */
package com.welbetro.dibancheng.ui.fragment.home;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.welbetro.dibancheng.bean.BaseResponse;
import com.welbetro.dibancheng.bean.GoodsBean;
import com.welbetro.dibancheng.net2.BaseCallback;
import com.welbetro.dibancheng.ui.base.BasePresenter;
import com.welbetro.dibancheng.utils.ResponseUtils;

public class HomeGoodsPresenter extends BasePresenter<HomeGoodsView> {


  /**
   * Page last requested; it starts at 1 and is shared by all loadGoods calls on this presenter.
   */
  int page = 1;

  /**
   * An is_loader above zero means load more; any other value means refresh. Example: with page at
   * 3, a load-more asks for page 4, and if that fails, page drops back to 3, so the next load-more
   * asks for 4 again.
   */
  public void loadGoods(String cate_id, final int is_loader) {
    if (is_loader > 0) {
      page++;
    } else {
      page = 1;
    }
    PostRequest request = OkGo.post("https://m.shop.example/MallApi/goods/load_list")
        .tag(this)
        .params("page", page)
        .params("order", "is_recommend")
        .params("cal_tag", "1")
        .params("category_id", cate_id);
    request.execute(new BaseCallback<BaseResponse<GoodsBean>>(view, true) {
      @Override
      public void onSuccess(Response<BaseResponse<GoodsBean>> response) {
        if (ResponseUtils.isSuccess(response.body().status)) {
          view.showGoods(response.body().data, is_loader);
        } else {
          if (is_loader > 0) page--;
          view.showGoodsMessage(response.body().info, is_loader);
        }
      }

        @Override
        public void onError(Response<BaseResponse<GoodsBean>> response) {
            super.onError(response);
            if (is_loader > 0) page--;
        }
    });
  }

}
