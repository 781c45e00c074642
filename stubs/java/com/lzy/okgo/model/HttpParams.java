// Stand-in for OkGo 3.x HttpParams (not served by any registry): the form fields of a request.
package com.lzy.okgo.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

/**
 * Keeps text fields only, while OkGo's HttpParams also holds file parameters for multipart
 * uploads.
 */
public class HttpParams {
    private final LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();

    public void put(String key, String value, boolean... isReplace) {
        List<String> values = urlParamsMap.computeIfAbsent(key, k -> new ArrayList<>());
        if (isReplace.length == 0 || isReplace[0]) values.clear();
        values.add(value);
    }

    public void put(HttpParams params) {
        for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
            urlParamsMap.put(e.getKey(), new ArrayList<>(e.getValue()));
        }
    }

    public FormBody toFormBody() {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, List<String>> e : urlParamsMap.entrySet()) {
            for (String value : e.getValue()) body.add(e.getKey(), value == null ? "" : value);
        }
        return body.build();
    }

    @Override
    public String toString() {
        return urlParamsMap.toString();
    }
}
