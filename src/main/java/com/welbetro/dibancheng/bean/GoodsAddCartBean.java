/*
 * Holds a double cart_num with sel_total and sel_num strings.
 */
package com.welbetro.dibancheng.bean;

public class GoodsAddCartBean {

    public double cart_num;
    public String sel_total;
    public String sel_num;

}
