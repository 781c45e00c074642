/*
 * Pairs an int is_info with an infoEntity of gids, num, price and spec_thumb strings; info stays
 * null until assigned.
 */
package com.welbetro.dibancheng.bean;

public class GoodsSpecPriceBean {

    public int is_info;
    public infoEntity info;

    public class infoEntity {

        public String gids;
        public String num;
        public String price;
        public String spec_thumb;

    }
}
