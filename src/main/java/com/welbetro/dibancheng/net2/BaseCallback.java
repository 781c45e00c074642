/*
 * Base OkGo callback that parses responses into T through JsonConverter and handles the shared
 * request behaviour. onStart shows the loading indicator of the given BaseView when showLoading is
 * true or loadingCount is positive, and it adds token and system to the request parameters.
 * onFinish and onError hide the indicator again. convertResponse reads T from the runtime class's
 * generic superclass, so callers use a subclass with a concrete type argument. onError turns the
 * exception type into a toast, and on a login failure it clears the stored credentials and opens
 * the login screen.
 */
package com.welbetro.dibancheng.net2;

import android.net.ParseException;

import com.google.gson.JsonParseException;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.base.Request;
import com.welbetro.dibancheng.BuildConfig;
import com.welbetro.dibancheng.MyApplication;
import com.welbetro.dibancheng.ui.base.BaseView;
import com.welbetro.dibancheng.utils.LogUtils;
import com.welbetro.dibancheng.utils.LoginFaileException;
import com.welbetro.dibancheng.utils.StringUtils;
import com.welbetro.dibancheng.utils.ToastUtils;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import okhttp3.Response;

import org.json.JSONException;

public abstract class BaseCallback<T> extends AbsCallback<T> {
    private boolean toastOnError = true;
    private BaseView loadingView;
    /**
     * Filled by reflection on the first conversion and then reused, so the reflection lookup runs
     * once per callback instance.
     */
    private Type elementType;
    private Class<T> elementClass;
    private boolean showLoading = false;
    /**
     * Only tested for being above zero, so a value of 3 still shows and hides the indicator once.
     */
    private int loadingCount = 0;

    public BaseCallback() {

    }

    /**
     * showLoading and hideLoading are called on loadingView without a null check, so it must be
     * non-null whenever loadingCount is positive or showLoading is true.
     */
    public BaseCallback(BaseView loadingView, int loadingCount) {
        this.loadingView = loadingView;
        this.loadingCount = loadingCount;
    }

    public BaseCallback(BaseView loadingView, boolean showLoading) {
        this.loadingView = loadingView;
        this.showLoading = showLoading;
    }


    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
        if (showLoading) {
            loadingView.showLoading();
        }
        if (loadingCount > 0) {
            loadingView.showLoading();
        }
        // Writes into the HttpParams object that the request holds, so every request made with
        // this callback carries token and system.
        addCommonParams(request.getParams());
    }

    @Override
    public void onFinish() {
        if (showLoading) {
            loadingView.hideLoading();
        }
        if (loadingCount > 0) {
            loadingView.hideLoading();
        }
        super.onFinish();
    }

    @Override
    public T convertResponse(Response response) throws LoginFaileException, IOException, JSONException {
        if (elementType == null) {
            if (elementClass != null) {
                return new JsonConverter<T>(elementClass).convertResponse(response);
            } else {
                // For a subclass such as BaseCallback<BaseResponse<User>>, this gives
                // BaseResponse<User>. If the superclass has no type arguments, the cast throws
                // ClassCastException.
                elementType = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            }
        }
        return new JsonConverter<T>(elementType).convertResponse(response);
    }
    @Override
    public void onError(com.lzy.okgo.model.Response<T> response) {
        if (showLoading) {
            loadingView.hideLoading();
        }
        if (loadingCount > 0) {
            loadingView.hideLoading();
        }
        super.onError(response);
        // The first matching exception type sets the toast. Types not listed fall through to the
        // generic server-error message.
        if (response.getException() instanceof JsonParseException
                || response.getException() instanceof JSONException
                || response.getException() instanceof ParseException) {
            ToastUtils.showShort("解析数据错误");
        } else if (response.getException() instanceof ConnectException) {
            ToastUtils.showShort("连接服务器失败");
        } else if (response.getException() instanceof SocketTimeoutException) {
            ToastUtils.showShort("当前网络连接不顺畅，请稍后再试！");
        } else if (response.getException() instanceof UnknownHostException) {
            ToastUtils.showShort("网络中断，请检查网络状态！");
        } else if (response.getException() instanceof SSLException) {
            ToastUtils.showShort("网络中断，请检查网络状态！");
        }
        else if(response.getException() instanceof LoginFaileException)
        {
            ToastUtils.showLong("登录状态失效，请重新登录");

            // Clearing the token means the next addCommonParams sends an empty token, and
            // isAutoLogin returns false from now on.
            MyApplication.setUserName("");
            MyApplication.setUserPwd("");
            MyApplication.setToken("");
            MyApplication.setAutoLogin(false);

            // Unlike the loading calls, this one is skipped when there is no view.
            if (loadingView != null) loadingView.navigateToLogin();
        }
        else {
            ToastUtils.showShort("获取服务器数据异常");
            if (toastOnError) {

            }
        }
    }

    /**
     * 公共请求参数
     */
    public void addCommonParams(HttpParams params) {

        // An empty stored token is still sent as an empty string, so the token key is always
        // present.
        if (StringUtils.isEmpty(MyApplication.getToken())) {
            params.put("token", "");

        } else {

            params.put("token", MyApplication.getToken());
        }
        params.put("system", "android");
        // 参数中含有token，仅调试包打印
        if (BuildConfig.DEBUG) {
            LogUtils.log(params.toString());
        }

    }

}
