/*
 * Sends the two login-screen requests with OkGo, tagged with this presenter, and reports the
 * results to the attached LoginView. Each callback passes the body's status to
 * ResponseUtils.isSuccess and then calls either the view's success method or showError with the
 * server's info text. login also stores or clears the credentials, token and auto-login flag in
 * MyApplication. MainActivity reads that flag to decide whether the cart and profile tabs need a
 * login.
 */
package com.welbetro.dibancheng.ui.login;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.welbetro.dibancheng.MyApplication;
import com.welbetro.dibancheng.bean.BaseResponse;
import com.welbetro.dibancheng.bean.LoginIndexInfo;
import com.welbetro.dibancheng.bean.TokenBean;
import com.welbetro.dibancheng.net2.BaseCallback;
import com.welbetro.dibancheng.ui.base.BasePresenter;
import com.welbetro.dibancheng.utils.ResponseUtils;

public class LoginPresenter extends BasePresenter<LoginView> {

    /**
     * Credentials go as the form parameters username and pwd. On a success status the view is
     * notified first, and the username, password, token and auto-login flag are stored right
     * after. Because the view only calls finish(), these writes complete before LoginActivity is
     * destroyed. On any other status everything is reset to empty strings and auto-login to false,
     * so a failed attempt also drops a previously saved session.
     */
    public void login(String username, String pwd) {
        OkGo.<BaseResponse<TokenBean>>post("https://m.shop.example/UserApi/login/login_sub")//
                .tag(this)//
                .params("username", username)//
                .params("pwd", pwd)//
                .execute(new BaseCallback<BaseResponse<TokenBean>>(view, true) {

                    @Override
                    public void onSuccess(Response<BaseResponse<TokenBean>> response) {
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            view.onLoginSuccess(response.body().info, username);
                            MyApplication.setUserName(username);
                            MyApplication.setUserPwd(pwd);
                            MyApplication.setToken(response.body().data.token);
                            //自动登录设置为true
                            MyApplication.setAutoLogin(true);
                        } else {
                            view.showError(response.body().info);
                            //清空用户名和密码
                            MyApplication.setUserName("");
                            MyApplication.setUserPwd("");
                            MyApplication.setToken("");
                            //自动登录设置为false
                            MyApplication.setAutoLogin(false);
                        }
                    }
                });
    }


    public void loadLoginIndex() {
        // Sends no parameters; the data part of a successful response goes to showLoginIndex
        // unchanged.
        OkGo.<BaseResponse<LoginIndexInfo>>post("https://m.shop.example/UserApi/login/index")//
                .tag(this)//
                .execute(new BaseCallback<BaseResponse<LoginIndexInfo>>(view, true) {

                    @Override
                    public void onSuccess(Response<BaseResponse<LoginIndexInfo>> response) {
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            view.showLoginIndex(response.body().info, response.body().data);
                        } else {
                            view.showError(response.body().info);
                        }
                    }
                });
    }

}
