/*
 * Fetches the cart from the mall API and passes it to the attached CartView. loadCart posts with
 * no parameters. On a successful HTTP response it checks the body's status with
 * ResponseUtils.isSuccess. It then sends either the data to showCart or the server's info text to
 * showError.
 */
package com.welbetro.dibancheng.ui.main;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.welbetro.dibancheng.bean.BaseResponse;
import com.welbetro.dibancheng.bean.CartBean;
import com.welbetro.dibancheng.net2.BaseCallback;
import com.welbetro.dibancheng.ui.base.BasePresenter;
import com.welbetro.dibancheng.utils.ResponseUtils;

public class CartPresenter extends BasePresenter<CartView> {

  public void loadCart() {
    // Tagging with the presenter lets OkGo cancel this request by tag.
    OkGo.<BaseResponse<CartBean>>post("https://m.chinafloorcity.com/MallApi/Cart/get_data")
        .tag(this)
        .execute(new BaseCallback<BaseResponse<CartBean>>(view, true) {
          @Override public void onSuccess(Response<BaseResponse<CartBean>> response) {
            if (ResponseUtils.isSuccess(response.body().status)) {
              view.showCart(response.body().data);
            } else {
              view.showError(response.body().info);
            }
          }
        });
  }
}
