/*
 * Holds order ids, pay_time and message strings, two int flags (gua_status, is_pay) and four
 * xianxia_ strings.
 */
package com.welbetro.dibancheng.bean;

public class PayReturn1Bean {
    public int gua_status;
    public String orderid;
    public String ordernum;
    public String pay_time;
    public int is_pay;
    public String msg_url;
    public String msg;
    public String show_xianxia;
    public String xianxia_kaihu;
    public String xianxia_name;
    public String xianxia_dk;
}
