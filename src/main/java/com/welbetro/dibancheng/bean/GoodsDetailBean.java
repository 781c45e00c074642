/*
 * Holds one product's detail: an infoEntity with media, price and stock strings, a list of spec
 * groups each with selectable child options, a list of related goods, and extras such as ex_msg,
 * an int is_atn and a double cart_num. Only the two spec types override toString.
 */
package com.welbetro.dibancheng.bean;

import java.util.List;

public class GoodsDetailBean {

    public infoEntity info;

    public String ex_msg;
    public int is_atn;
    public double cart_num;
    public List<specEntity> spec;
    public List<re_goodsEntity> re_goods;


    public class infoEntity {

        public String goods_id;
        public List<String> images;
        public String video;
        /**
         * is_video is an int flag beside the video URL and video_thumb, and reads 0 when unset.
         */
        public int is_video;
        public String video_thumb;
        public String name;
        public String small_title;
        public String thumb;
        public String min_price;
        public String min_market_price;
        public String total_num;
        public String content_html;
        public String is_spec;
        public int is_rm;
        public String is_zk;
        public String max_price;
        public String tag_name;
        public String tag_color;
        public String sale_num;


    }

    public class specEntity {

        @Override
        public String toString() {
            return "specEntity{" +
                    "name='" + name + '\'' +
                    ", spec_id='" + spec_id + '\'' +
                    ", child=" + child +
                    '}';
        }

        public String spec_id;
        public String name;

        /**
         * Each spec group owns its own child list, so selection state lives per option in
         * is_selected and nothing here limits how many are true.
         */
        public List<childEntity> child;

        public class childEntity {

            /**
             * Prints name, id and selection state but not spec_img.
             */
            @Override
            public String toString() {
                return "childEntity{" +
                        "name='" + name + '\'' +
                        ", spec_child_id='" + spec_child_id + '\'' +
                        ", is_selected=" + is_selected +

                        '}';
            }

            public String name;
            public String spec_child_id;
            public String spec_img;
            public boolean is_selected;

        }
    }

    public class re_goodsEntity {

        public String goods_id;
        public String name;
        public String small_title;
        public String thumb;
        public String min_price;
        public String min_market_price;
        public String min_pt_price;

    }
}
