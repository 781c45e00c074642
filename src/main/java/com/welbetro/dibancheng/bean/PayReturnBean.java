/*
 * Holds four strings; gua_status is a string here but an int in PayReturn1Bean.
 */
package com.welbetro.dibancheng.bean;

public class PayReturnBean {
    public String orderid;
    public String ordernum;
    public String pay_type;
    public String gua_status;

}
