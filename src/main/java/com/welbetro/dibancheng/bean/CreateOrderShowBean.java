/*
 * Holds order-level money totals as strings, counts and flags as ints, and four kinds of nested
 * records: an address block (ad_infoEntity), a finfoEntity of three strings, a coupon name, and a
 * goods_list whose entries each carry spec pairs, a full product record (infoEntity) and a priced
 * variant record (ginfoEntity). All nested types are non-static inner classes, so each instance
 * carries a hidden reference to its enclosing object. There are no methods, so every total is kept
 * as assigned and nothing recomputes it from the goods list.
 */
package com.welbetro.dibancheng.bean;

import java.util.List;

public class CreateOrderShowBean {
    /**
     * coupon_count and is_can_coupon are ints and read 0 when unset, while the coupon money fields
     * beside them are strings that stay null.
     */
    public int coupon_count;
    public ad_infoEntity ad_info;
    public int is_can_coupon;
    public finfoEntity finfo;
    public String send_money;
    public String goods_total;
    public String goods_num;
    public String sale_total;
    public String coupon_total;
    public coupon_infoEntity coupon_info;
    public String coupon_money;
    public String total;
    public String max_goods_price;
    /**
     * Each entry holds a price and also a ginfo record with its own price; nothing here ties the
     * two together.
     */
    public List<goods_listEntity> goods_list;

    public class finfoEntity {
        public String bro;
        public String dot;
        public String money;
    }

    public class coupon_infoEntity {
        public String name;
    }

    public class ad_infoEntity {
        public String id;
        public String user_id;
        public String name;
        public String tel;
        public String telephone;
        public String province;
        public String city;
        public String country;
        public String address;
        public String postcode;
        public String reference;
        public String reference_address;
        /**
         * is_default is a string here but an int in AddressListBean, so code moving an address
         * between the two beans must convert it.
         */
        public String is_default;
        public String province_name;
        public String city_name;
        public String country_name;
    }

    public class goods_listEntity {
        public String goods_id;
        public String gids;
        public String num;
        public String price;
        public List<specEntity> spec;
        public String spec_str;
        public String check;
        public infoEntity info;
        public ginfoEntity ginfo;

        public class specEntity {

            public String spec_id;
            public String spec_child_id;
            public String k;
            public String v;
        }

        public class infoEntity {

            public String goods_id;
            public String name;
            public String small_title;
            public String thumb;
            public String unit;
            public String is_ms;
            public String is_zk;
            public String tag_name;
            public String tag_color;
            public String sale_num;
            public String thumb_file;
            public String is_new;
            public String url;
            public String min_price;
            public String min_market_price;
            public String min_pt_price;
            public String is_spec;
            public String total_num;
            public String cids;
            public String wares_no;
            public String category_id;
            public String web_class;
            public String status;
            public String is_recommend;
            public String content;
            public String content_html;
            public String keywords;
            public String create_time;
            public String brand_id;
            public String attr_id;
            public String delivery_id;
            public String good_comment;
            public String bro;
            public String bro_id;
            public String is_rm;

            /**
             * images and images_file are independent lists; nothing here requires them to have the
             * same length.
             */
            public List<String> images;
            public List<String> images_file;


        }

        public class ginfoEntity {

            public String id;
            public String price;
            public String goods_id;
            public String gids;
            public String sku;
            public String num;
            public String weight;
            public String profit;
            public String market_price;
            public String pt_price;
        }
    }
}
