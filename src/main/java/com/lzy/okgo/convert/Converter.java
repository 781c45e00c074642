/*
 * Declares one step that turns a whole OkHttp Response into a T, failing with checked exceptions.
 */
package com.lzy.okgo.convert;

import com.welbetro.dibancheng.utils.LoginFaileException;

import java.io.IOException;

import okhttp3.Response;

import org.json.JSONException;

public interface Converter<T> {

    T convertResponse(Response response) throws LoginFaileException, IOException, JSONException;
}
