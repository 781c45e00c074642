package com.welbetro.dibancheng.bean;

import java.util.List;

/**
 * Holds a cart-wide summary (is_all, selected count and total, cart_num) and a list of line
 * entries, each with nested product info and a list of spec key/value pairs.
 */
public class CartBean {

    public String is_all;
    public String sel_num;
    public String sel_total;
    public double cart_num;
    public List<listEntity> list;

    public class listEntity {

        public infoEntity info;
        public String id;
        public String goods_id;
        public String spec_str;
        /**
         * Quantities are doubles, unlike the string prices beside them; a whole count of 2 prints
         * as 2.0 when concatenated into text.
         */
        public double num;
        public String price;
        public String all_price;
        public String gids;
        public boolean is_checked;
        public String check;
        public List<specEntity> spec;

        public class infoEntity {
            public String goods_id;
            public String name;
            public String thumb;
            public String sort;
        }

        public class specEntity {

            public String spec_id;
            public String spec_child_id;
            public String k;
            public String v;

        }
    }
}
