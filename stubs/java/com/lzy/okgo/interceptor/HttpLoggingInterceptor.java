// Stand-in for OkGo 3.x HttpLoggingInterceptor (not served by any registry): logs request and response lines and bodies.
package com.lzy.okgo.interceptor;

import java.io.IOException;
import java.util.logging.Logger;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

public class HttpLoggingInterceptor implements Interceptor {
    /**
     * Only NONE and BODY exist and no headers are logged, while OkGo's interceptor also has BASIC
     * and HEADERS levels and prints headers.
     */
    public enum Level {NONE, BODY}

    private final Logger logger;
    private Level printLevel = Level.NONE;
    private java.util.logging.Level colorLevel = java.util.logging.Level.INFO;

    public HttpLoggingInterceptor(String tag) {
        logger = Logger.getLogger(tag);
    }

    public void setPrintLevel(Level level) {
        printLevel = level;
    }

    public void setColorLevel(java.util.logging.Level level) {
        colorLevel = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (printLevel == Level.NONE) return chain.proceed(request);
        Buffer body = new Buffer();
        if (request.body() != null) request.body().writeTo(body);
        logger.log(colorLevel, "--> " + request.method() + " " + request.url() + " " + body.readUtf8());
        Response response = chain.proceed(request);
        logger.log(colorLevel, "<-- " + response.code() + " " + response.request().url() + " " + response.peekBody(Long.MAX_VALUE).string());
        return response;
    }
}
