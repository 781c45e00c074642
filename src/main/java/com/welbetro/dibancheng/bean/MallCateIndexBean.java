/*
 * Holds logo strings, a list of categories with one level of child categories, and a list of
 * search entries; both category levels carry an is_check flag and search entries an is_selected
 * flag.
 */
package com.welbetro.dibancheng.bean;

import java.util.List;

public class MallCateIndexBean {

    public String logo_big;
    public String logo_msg;
    public List<catesEntity> cates;

    /**
     * catesEntity has no toString, so categories print as default class-name-and-hash text, while
     * search entries use their own toString.
     */
    @Override
    public String toString() {
        return "MallCateIndexBean{" +
                "cates=" + cates +
                ", logo_big='" + logo_big + '\'' +
                ", logo_msg='" + logo_msg + '\'' +
                ", search=" + search +
                '}';
    }

    public List<searchEntity> search;
    public class searchEntity {

        public String id;
        public String name;
        public String status;
        public boolean is_selected;



        /**
         * is_selected is not printed here.
         */
        @Override
        public String toString() {
            return "searchEntity{" +
                    "id='" + id + '\'' +
                    ", name='" + name + '\'' +
                    ", status='" + status + '\'' +
                    '}';
        }

    }

    public class catesEntity {

        public String category_id;
        public String name;
        public String thumb;
        public String goods_num;
        public boolean is_check;
        public List<childEntity> child;

        public class childEntity {

            public String category_id;
            public String name;
            public String thumb;
            public boolean is_check;


        }
    }


}
