/*
 * Holds name, can_total and count strings plus a list of records, each a set of strings with one
 * int type.
 */
package com.welbetro.dibancheng.bean;

import java.util.List;

public class IntegraListBean {

    public String name;
    public String can_total;
    public String count;
    public List<listEntity> list;

    public class listEntity {

        public String id;
        public String cate;
        public String cate_str;
        public String username;
        public String ordernum;
        public String total;
        public String msg;
        public String time;
        public String admin_id;
        public String user_can_totalid;
        /**
         * type is the only numeric field in a record and reads 0 when unset.
         */
        public int type;

    }
}
