/*
 * Builds the OkHttpClient for OkGo and installs it as OkGo's global client, together with no
 * caching and three retries. MyApplication.onCreate calls init after it has stored the application
 * instance. Interceptors run in the order they are added: an optional rewrite to another server
 * first, then logging, which is verbose only in debug builds. All requests share 60-second
 * connect, read and write timeouts.
 */
package com.welbetro.dibancheng.net;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.welbetro.dibancheng.BuildConfig;
import com.welbetro.dibancheng.MyApplication;

import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * 网络配置类
 */
public class OkGoSetup {
    //网络框架的初始化设置
    public static void init() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        //设置了 shop.server 时，所有请求改发到该服务器（保留路径、参数和请求体）
        String shopServer = System.getProperty("shop.server");
        if (shopServer != null) {
            // HttpUrl.get throws IllegalArgumentException when the property is not a valid http or
            // https URL, and that exception would stop init.
            HttpUrl server = HttpUrl.get(shopServer);
            // Only the scheme, host and port change. A request with path /api/list?page=1 keeps
            // that path and query and goes to the scheme, host and port of shop.server.
            builder.addInterceptor(chain -> chain.proceed(chain.request().newBuilder().url(chain.request().url().newBuilder()
                    .scheme(server.scheme()).host(server.host()).port(server.port()).build()).build()));
        }

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OkGo");
        //log打印级别，决定了log显示的详细程度，仅调试包打印请求内容
        loggingInterceptor.setPrintLevel(BuildConfig.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        loggingInterceptor.setColorLevel(Level.INFO);                                //log颜色级别，决定了log在控制台显示的颜色
        // Added after the rewrite interceptor, so the log shows the URL after any rewrite.
        builder.addInterceptor(loggingInterceptor);

        //超时时间设置，60秒
        builder.readTimeout(60000, TimeUnit.MILLISECONDS);      //全局的读取超时时间
        builder.writeTimeout(60000, TimeUnit.MILLISECONDS);     //全局的写入超时时间
        builder.connectTimeout(60000, TimeUnit.MILLISECONDS);   //全局的连接超时时间

        // init needs the Application object, so this must run after MyApplication has stored its
        // instance.
        OkGo.getInstance()
                .init(MyApplication.getInstance())
                .setOkHttpClient(builder.build())                         //设置OkHttpClient
                .setCacheMode(CacheMode.NO_CACHE)        //全局统一缓存模式，不使用缓存
                .setCacheTime(-1L)                      //全局统一缓存时间，永不过期
                .setRetryCount(3);                      //全局统一超时重连次数
    }
}
