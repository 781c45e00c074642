// Stand-in for OkGo 3.x PostRequest (not served by any registry): a form-encoded POST.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

/**
 * Sends form fields only, unlike OkGo's PostRequest, which can also upload JSON, strings or files.
 */
public class PostRequest<T> extends Request<T, PostRequest<T>> {
    public PostRequest(String url) {
        super(url);
    }
}
