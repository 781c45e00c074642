package com.lzy.okgo.c;

import com.welbetro.dibancheng.utils.LoginFaileException;

import java.io.IOException;

import okhttp3.Response;

import org.json.JSONException;

public interface a<T> {

    T a(Response response) throws LoginFaileException, IOException, JSONException;
}
