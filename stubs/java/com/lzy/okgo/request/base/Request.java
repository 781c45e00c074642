// Stand-in for OkGo 3.x Request (not served by any registry): builds the call and hands it on to OkHttp.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;

public abstract class Request<T, R extends Request> {
    private final String url;
    private final HttpParams params = new HttpParams();
    private Object tag;

    protected Request(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R params(String key, String value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public R params(String key, int value, boolean... isReplace) {
        params.put(key, String.valueOf(value), isReplace);
        return (R) this;
    }

    public R params(HttpParams params) {
        this.params.put(params);
        return (R) this;
    }

    public HttpParams getParams() {
        return params;
    }

    /**
     * Makes one attempt and reads no cache, so onCacheSuccess never fires, while OkGo retries
     * timed-out calls up to its retry count and follows the cache mode.
     */
    public void execute(AbsCallback<T> callback) {
        callback.onStart(this);
        Handler main = new Handler(Looper.getMainLooper());
        okhttp3.Request request = new okhttp3.Request.Builder().url(url).post(params.toFormBody()).tag(tag).build();
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (!call.isCanceled()) deliver(main, callback, new Response<>(null, e));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                Response<T> result;
                try {
                    result = new Response<>(callback.convertResponse(response), null);
                } catch (Throwable e) {
                    result = new Response<>(null, e);
                } finally {
                    response.close();
                }
                if (!call.isCanceled()) deliver(main, callback, result);
            }
        });
    }

    private void deliver(Handler main, AbsCallback<T> callback, Response<T> response) {
        main.post(() -> {
            if (response.getException() == null) {
                callback.onSuccess(response);
            } else {
                callback.onError(response);
            }
            callback.onFinish();
        });
    }
}
