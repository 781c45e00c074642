/*
 * Holds a list of goods, a total string and a list of ad entries whose only field is big.
 * goodsEntity stores listing fields, mostly strings, with is_rm, is_zk and is_gd as ints; its
 * toString prints every field except max_price, and the outer toString nests the list output.
 */
package com.welbetro.dibancheng.bean;

import java.util.List;

public class GoodsBean {

    /**
     * adEntity has no toString, so the ad part prints as each object's default class-name-and-hash
     * text.
     */
    @Override
    public String toString() {
        return "GoodsBean{" +
                "total='" + total + '\'' +
                ", list=" + list +
                ", ad=" + ad +
                '}';
    }

    public List<goodsEntity> list;
    public String total;
    public List<adEntity> ad;

    public class adEntity {

        public String big;

    }

    public class goodsEntity {

        @Override
        public String toString() {
            return "goodsEntity{" +
                    "goods_id='" + goods_id + '\'' +
                    ", name='" + name + '\'' +
                    ", wares_no='" + wares_no + '\'' +
                    ", unit='" + unit + '\'' +
                    ", thumb='" + thumb + '\'' +
                    ", status='" + status + '\'' +
                    ", min_price='" + min_price + '\'' +
                    ", min_market_price='" + min_market_price + '\'' +
                    ", min_pt_price='" + min_pt_price + '\'' +
                    ", is_spec='" + is_spec + '\'' +
                    ", sale_num='" + sale_num + '\'' +
                    ", is_recommend='" + is_recommend + '\'' +
                    ", small_title='" + small_title + '\'' +
                    ", is_new='" + is_new + '\'' +
                    ", category_id='" + category_id + '\'' +
                    ", is_rm=" + is_rm +
                    ", is_zk=" + is_zk +
                    ", is_gd=" + is_gd +
                    ", tag_name='" + tag_name + '\'' +
                    ", tag_color='" + tag_color + '\'' +
                    '}';
        }

        public String goods_id;
        public String name;
        public String wares_no;
        public String unit;
        public String thumb;
        public String status;
        public String min_price;
        public String max_price;
        public String min_market_price;
        public String min_pt_price;
        public String is_spec;
        public String sale_num;
        public String is_recommend;
        public String small_title;
        public String is_new;
        public String category_id;
        /**
         * These three flags are ints here, but GoodsDetailBean keeps is_zk as a string, so the
         * same flag needs different handling per bean.
         */
        public int is_rm;
        public int is_zk;
        public int is_gd;
        public String tag_name;
        public String tag_color;

    }
}
