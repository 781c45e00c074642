/*
 * Converts an OkHttp Response into T and chooses how to parse from the target type. A plain Class
 * is read as a raw String, a JSONObject, a JSONArray, or parsed by Gson. A ParameterizedType is
 * parsed by Gson, with special handling for BaseResponse. BaseResponse<Void> is read as
 * OtherResponse and converted. Any other BaseResponse whose status is "-1" throws
 * LoginFaileException, which BaseCallback.onError handles by clearing the login. Any other Type
 * goes straight to Gson.
 */
package com.welbetro.dibancheng.net2;

import com.google.gson.stream.JsonReader;
import com.welbetro.dibancheng.bean.BaseResponse;
import com.welbetro.dibancheng.bean.OtherResponse;
import com.welbetro.dibancheng.utils.GsonUtils;
import com.welbetro.dibancheng.utils.LoginFaileException;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonConverter<T> implements com.lzy.okgo.convert.Converter<T> {
    private Type type;
    private Class<T> classType;

    public JsonConverter() {
    }

    public JsonConverter(Type type) {
        this.type = type;
    }

    public JsonConverter(Class<T> classType) {
        this.classType = classType;
    }

    @Override
    public T convertResponse(Response response) throws LoginFaileException, IOException, JSONException {
        if (type == null) {
            if (classType != null) {
                return parseClass(response, classType);
            } else {
                // Only works when the runtime class is a subclass that fixes T. Otherwise the cast
                // to ParameterizedType fails.
                type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            }
        }
        if (type instanceof ParameterizedType) {
            return parseParameterized(response, (ParameterizedType) type);
        } else if (type instanceof Class) {
            return parseClass(response, (Class) type);
        } else {
            return parseType(response, type);
        }
    }


    /**
     * 对返回数据进行解析
     */
    private T parseClass(Response response, Class<?> rawType) throws IOException, JSONException {
        if (rawType == null) return null;
        ResponseBody body = response.body();
        if (body == null) return null;
        // The String, JSONObject and JSONArray branches do not use this reader. They read the
        // whole body with body.string(), which also closes the body, so those branches have no
        // response.close().
        JsonReader jsonReader = new JsonReader(body.charStream());
        if (rawType == String.class) {
            return (T) body.string();
        } else if (rawType == JSONObject.class) {
            return (T) new JSONObject(body.string());
        } else if (rawType == JSONArray.class) {
            return (T) new JSONArray(body.string());
        } else {
            // Gson reads from the body's character stream, and closing the response afterwards
            // releases the body.
            T data = GsonUtils.fromJson(jsonReader, (Class<T>) rawType);
            response.close();
            return data;
        }
    }

    /**
     * 对返回数据进行解析
     */
    private T parseType(Response response, Type type) {
        if (type == null) return null;
        ResponseBody body = response.body();
        if (body == null) return null;
        JsonReader jsonReader = new JsonReader(body.charStream());
        T data = GsonUtils.fromJson(jsonReader, type);
        response.close();
        return data;
    }

    /**
     * 解析带泛型参数的数据，如 BaseResponse<T>
     */
    private T parseParameterized(Response response, ParameterizedType type) throws LoginFaileException {
        if (type == null) return null;
        ResponseBody body = response.body();
        if (body == null) return null;
        JsonReader jsonReader = new JsonReader(body.charStream());
        Type rawType = type.getRawType();                       // 泛型的实际类型
        Type typeArgument = type.getActualTypeArguments()[0];   // 泛型的参数
        // Compares raw types, so a target such as List<Item> is parsed directly into that type
        // without any status check.
        if (rawType != BaseResponse.class) {
            //泛型不是 BaseResponse 时直接解析
            T t = GsonUtils.fromJson(jsonReader,type);
            response.close();
            return t;
        } else {
            //泛型格式如下： BaseResponse<T>
            if (typeArgument == Void.class) {
                OtherResponse baseResponse = GsonUtils.fromJson(jsonReader, OtherResponse.class);
                response.close();

                return (T) baseResponse.toBaseResponse();
            } else {
                BaseResponse baseResponse = GsonUtils.fromJson(jsonReader, type);
                response.close();

                // For a body whose status is "-1", the exception is thrown after the response has
                // been closed and before anything is returned, so callers get onError instead of a
                // result.
                if (baseResponse.status.equals("-1")) {
                    throw new LoginFaileException();
                }
                return (T) baseResponse;
            }
        }
    }
}
