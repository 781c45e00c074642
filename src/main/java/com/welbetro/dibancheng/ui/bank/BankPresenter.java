/*
 * Reads and saves the user's bank card details through one endpoint. A post with no parameters
 * fetches the stored details. A post with flag "sub" and the four card fields saves them. Both
 * results go to showBankInfo with a matching flag so the view can tell a load from a save; a
 * failed status goes to showError.
 */
package com.welbetro.dibancheng.ui.bank;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.welbetro.dibancheng.bean.BankBean;
import com.welbetro.dibancheng.bean.BaseResponse;
import com.welbetro.dibancheng.net2.BaseCallback;
import com.welbetro.dibancheng.ui.base.BasePresenter;
import com.welbetro.dibancheng.utils.ResponseUtils;

public class BankPresenter extends BasePresenter<BankView> {


    //获取银行卡信息
    public void loadBankInfo() {
        // With no parameters this request returns the current details.
        OkGo
                .<BaseResponse<BankBean>>post("https://m.shop.example/UserApi/info/yinhang")
                .tag(this)
                .execute(new BaseCallback<BaseResponse<BankBean>>(view, true) {
                    @Override
                    public void onSuccess(Response<BaseResponse<BankBean>> response) {
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            // The flag "get" tells the view to fill its form.
                            view.showBankInfo(response.body().data, "get");
                        } else {
                            view.showError(response.body().info);
                        }
                    }
                });
    }

    //修改银行卡
    public void saveBankInfo(String no, String bankName, String userName, String tel) {
        // The parameter names match the ext_info fields the view reads back: yh_num, yh_khh,
        // yh_khr and yh_tel.
        OkGo
                .<BaseResponse<BankBean>>post("https://m.shop.example/UserApi/info/yinhang")
                .tag(this)
                .params("flag", "sub")
                .params("yh_num", no)
                .params("yh_khh", bankName)
                .params("yh_khr", userName)
                .params("yh_tel", tel)
                .execute(new BaseCallback<BaseResponse<BankBean>>(view, true) {
                    @Override
                    public void onSuccess(Response<BaseResponse<BankBean>> response) {
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            // The flag "sub" tells the view that the save succeeded.
                            view.showBankInfo(response.body().data, "sub");
                        } else {
                            view.showError(response.body().info);
                        }
                    }
                });
    }


}
