/*
 * Generic envelope pairing code, status and info strings with a payload of type T; toString prints
 * all four, null ones as "null".
 */
package com.welbetro.dibancheng.bean;

import java.io.Serializable;

public class BaseResponse<T> implements Serializable {
    public String code;
    public String status;
    public String info;
    public T data;

    @Override
    public String toString() {
        return "BaseResponse{" +
                "code=" + code +
                ", status=" + status +
                ", info='" + info + '\'' +
                ", data=" + data +
                '}';
    }
}
