/*
 * Holds top-level strings, an int show_cate, and five lists of inner records: pt_goods, ans, ad2,
 * ad5 and cates. Only catesEntity has a constructor, which sets its three fields at once.
 */
package com.welbetro.dibancheng.bean;

import java.util.List;

public class MallIndexBean {

    public String logo_big;
    public String gaoduan;
    public String logo_msg;
    /**
     * show_cate is an int and reads 0 when unset.
     */
    public int show_cate;
    public String pindan;
    public String tehui_flag;
    public String tehui_name;
    public String tehui_big;
    public String companytel;
    public String videoId;
    public List<pt_goodsEntity> pt_goods;
    public List<ansEntity> ans;
    public List<ad2Entity> ad2;
    public List<ad5Entity> ad5;
    public List<catesEntity> cates;

    public class pt_goodsEntity {

        public String min_price;
        public String goods_id;
        public String name;
        public String small_title;
        public String thumb;
        public String sale_num;
        public String unit;

    }

    public class ansEntity {

        public String id;
        public String title;
        public String status;

    }

    public class ad2Entity {

        public String ad_id;
        public String id;
        public String name;
        public String big;

    }

    public class ad5Entity {

        public String field;
        public String txt;
        public String name;
        public String ad_id;
        public String id;
        public String field_val;
        public String small;
        public String big;

    }

    public class catesEntity {

        public String category_id;
        public String name;
        public String thumb;

        /**
         * Declaring this constructor removes the default no-argument one, and as an inner class it
         * also needs an enclosing MallIndexBean, so outside code must write bean.new
         * catesEntity(id, name, thumb).
         */
        public catesEntity(String category_id, String name, String thumb) {
            this.category_id = category_id;
            this.name = name;
            this.thumb = thumb;
        }


    }

}
