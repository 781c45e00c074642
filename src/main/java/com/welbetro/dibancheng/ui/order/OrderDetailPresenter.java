/*
 * Loads and closes one order by posting its id as orderid, and reports the outcome to an
 * OrderDetailView. Both calls parse the reply into OrderDetailBean, check its status with
 * ResponseUtils.isSuccess, and tag the request with this presenter.
 */
package com.welbetro.dibancheng.ui.order;

import com.lzy.okgo.OkGo;
import com.welbetro.dibancheng.bean.BaseResponse;
import com.welbetro.dibancheng.bean.OrderDetailBean;
import com.welbetro.dibancheng.net2.BaseCallback;
import com.welbetro.dibancheng.ui.base.BasePresenter;
import com.welbetro.dibancheng.utils.ResponseUtils;

public class OrderDetailPresenter extends BasePresenter<OrderDetailView> {
    public void loadOrderDetail(String orderId) {
        OkGo.<BaseResponse<OrderDetailBean>>post("https://m.shop.example/MallApi/Order/item")
                .tag(this)
                .params("orderid",orderId)
                .execute(new BaseCallback<BaseResponse<OrderDetailBean>>(view, true) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<BaseResponse<OrderDetailBean>> response) {
                        // On success the parsed detail goes to showOrderDetail; otherwise the
                        // server info goes to showMessage.
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            OrderDetailPresenter.this.view.showOrderDetail(response.body().data);
                        } else {
                            OrderDetailPresenter.this.view.showMessage(response.body().info);
                        }
                    }
                });
    }

    /**
     * Only the reply's info text is used. A successful close passes it to showError and a failed
     * one passes it to showMessage, so the view decides how each is shown; the returned data is
     * not read.
     */
    public void closeOrder(String orderId) {
        OkGo.<BaseResponse<OrderDetailBean>>post("https://m.shop.example/MallApi/Order/close")
                .tag(this)
                .params("orderid",orderId)
                .execute(new BaseCallback<BaseResponse<OrderDetailBean>>(view, true) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<BaseResponse<OrderDetailBean>> response) {
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            OrderDetailPresenter.this.view.showError(response.body().info);
                        } else {
                            OrderDetailPresenter.this.view.showMessage(response.body().info);
                        }
                    }
                });
    }
}
