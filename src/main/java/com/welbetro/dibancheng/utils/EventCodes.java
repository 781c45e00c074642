/*
 * Integer codes carried in MessageEventBase.code. Subscribers compare only this number, so every
 * value here must stay distinct.
 */
package com.welbetro.dibancheng.utils;

/**
 * EventBus 消息码
 */
public class EventCodes {
    public static final int REFRESH_HOME = 1;
    public static final int RELOAD_HOME = 2;
    public static final int GOODS_DETAIL_CLOSED = 3;
    public static final int CATEGORY_SELECTED = 4;
    public static final int REFRESH_SORT = 5;
    public static final int LOGGED_OUT = 6;
    public static final int LOGGED_IN = 7;
    public static final int LOGIN_CLOSED = 10;
    public static final int SPELL_LIST_DATA = 11;
    public static final int REFRESH_DATA = 12;
    public static final int REFRESH_CART = 13;
    public static final int REFRESH_MINE = 14;
    public static final int SWITCH_TO_HOME = 15;
    public static final int RETURN_TO_HOME = 16;
    public static final int BACK_TO_HOME = 17;
    public static final int SWITCH_TO_SPELL_LIST = 18;
    /**
     * OrderPayActivity closes itself when it receives this code.
     */
    public static final int PAY_FINISH = 19;
    public static final int CLOSE_ALL_PAGES = 20;
    public static final int ORDER_CLOSED = 21;
    public static final int SELECT_ADDRESS = 22;
    public static final int IMAGE_UPLOADED = 23;
}
