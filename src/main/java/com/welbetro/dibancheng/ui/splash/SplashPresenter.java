/*
 * Sends a username and password to the login endpoint and passes the outcome to SplashView. On
 * success it stores the username, password and returned token in MyApplication and turns
 * auto-login on. On a failed status it clears those values and turns auto-login off, so the next
 * launch skips the login attempt.
 */
package com.welbetro.dibancheng.ui.splash;

import com.lzy.okgo.OkGo;
import com.welbetro.dibancheng.MyApplication;
import com.welbetro.dibancheng.bean.BaseResponse;
import com.welbetro.dibancheng.bean.TokenBean;
import com.welbetro.dibancheng.net2.BaseCallback;
import com.welbetro.dibancheng.ui.base.BasePresenter;
import com.welbetro.dibancheng.utils.ResponseUtils;

public class SplashPresenter extends BasePresenter<SplashView> {

    public void login(String username, String pwd) {
        OkGo.<BaseResponse<TokenBean>>post("https://m.shop.example/UserApi/login/login_sub").tag(this)//
                .params("username", username)//
                .params("pwd", pwd)//
                .execute(new BaseCallback<BaseResponse<TokenBean>>(view, true) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<BaseResponse<TokenBean>> response) {
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            // The view is notified before the credentials and token are stored.
                            view.onLoginSuccess(response.body().info, username);
                            MyApplication.setUserName(username);
                            MyApplication.setUserPwd(pwd);
                            MyApplication.setToken(response.body().data.token);
                            MyApplication.setAutoLogin(true);
                        } else {
                            // Clears the stored credentials with empty strings and disables
                            // auto-login after a rejected login.
                            view.showMessage(response.body().info);
                            MyApplication.setUserName("");
                            MyApplication.setUserPwd("");
                            MyApplication.setToken("");
                            MyApplication.setAutoLogin(false);
                        }
                    }
                });
    }
}
