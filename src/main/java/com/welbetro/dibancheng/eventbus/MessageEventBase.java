/*
 * Event posted on EventBus: an int code telling subscribers what happened, and an optional payload
 * of type T.
 */
package com.welbetro.dibancheng.eventbus;

/**
 * EventBus 消息：code 见 EventCodes，data 为附带数据
 */
public class MessageEventBase<T> {
    public int code;
    public T data;

    public MessageEventBase(int code, T data) {
        this.code = code;
        this.data = data;
    }
}
