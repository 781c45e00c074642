// Stand-in for OkGo 3.x AbsCallback (not served by any registry): converts with com.lzy.okgo.convert.Converter; called on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * Lacks OkGo's uploadProgress and downloadProgress callbacks.
 */
public abstract class AbsCallback<T> implements com.lzy.okgo.convert.Converter<T> {
    public void onStart(Request<T, ? extends Request> request) {
    }

    public abstract void onSuccess(Response<T> response);

    public void onCacheSuccess(Response<T> response) {
    }

    public void onError(Response<T> response) {
    }

    public void onFinish() {
    }
}
