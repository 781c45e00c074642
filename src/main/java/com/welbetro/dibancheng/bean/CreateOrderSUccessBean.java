/*
 * Holds orderid and ordernum strings plus two int flags, is_pay and gua_status, which read 0 when
 * unset.
 */
package com.welbetro.dibancheng.bean;

public class CreateOrderSUccessBean {

    public String orderid;
    public String ordernum;
    public int is_pay;
    public int gua_status;

}
