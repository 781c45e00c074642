/*
 * Holds a name, a banner and two selectable lists, categories and price tags, each item carrying
 * its own boolean is_selected.
 */
package com.welbetro.dibancheng.bean;

import java.util.List;

public class LimtDatasBean {

    public String name;
    public String banner;
    public List<catesEntity> cates;
    public List<price_tagEntity> price_tag;

    public class catesEntity {

        /**
         * is_selected starts false for every item; nothing here keeps only one selected, so any
         * single-choice rule lives in the code that sets it.
         */
        public boolean is_selected;
        public String category_id;
        public String name;
        public String is_show;
        public String thumb;
        public String big;
        public String english;
        public String goods_num;
        public String is_nav;
        public String desc;
        public String pid;
        public String sort;

    }

    public class price_tagEntity {

        public boolean is_selected;
        public String id;
        /**
         * start and end are strings, so comparing price bounds needs parsing first.
         */
        public String start;
        public String end;
        public String status;

    }
}
