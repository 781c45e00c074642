/*
 * Holds a list of dataEntity records, almost all strings, plus an int show_status and a boolean
 * is_choose.
 */
package com.welbetro.dibancheng.bean;

import java.util.List;

public class CouponListBean {
    public List<dataEntity> list;
    public class dataEntity {

        public String id;
        public String user_id;
        public String tpl_id;
        public String name;
        public String source;
        public String money;
        public String reason;
        public String base_money;
        public String range;
        public String time;
        public String end;
        public String status;
        public int show_status;
        public String goods_id;
        public String category_id;
        public String zhekou;
        public String time_str;
        public String zhekou_str;
        public String range_str;
        /**
         * is_choose is the only boolean here and is false until set.
         */
        public boolean is_choose;
    }
}
