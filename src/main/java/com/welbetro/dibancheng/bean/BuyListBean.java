/*
 * Nests three levels of plain holders: the bean carries count, next and a list of entries, and
 * each entry carries an avatar URL, nickname, time, total and its own goods_list of line items.
 * Every nested type is a non-static inner class, so a line item exists only inside an entry, which
 * exists only inside a bean.
 */
package com.welbetro.dibancheng.bean;

import java.util.List;

public class BuyListBean {

    /**
     * count and next are strings, so any arithmetic on them needs parsing first.
     */
    public String count;
    public String next;
    public List<listEntity> list;

    public class listEntity {

        public String headimgurl;
        public String nickname;
        public String time;
        public String total;
        public String bro;
        public List<goods_listEntity> goods_list;

        public class goods_listEntity {

            public String id;
            public String orderid;
            public String goods_id;
            public String category_id;
            public String name;
            public String thumb;
            public String unit_price;
            public String total_price;
            public String num;
            public String time;
            public String p_str;
            public String sku;
            public String cids;
        }
    }
}
