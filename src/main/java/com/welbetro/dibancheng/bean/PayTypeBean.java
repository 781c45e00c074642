/*
 * Holds order ids, end-time strings and a total, plus a list of choices each with an image, a
 * name, a pay_type code and a boolean is_choose.
 */
package com.welbetro.dibancheng.bean;

import java.util.List;

public class PayTypeBean {
    public String orderid;
    public String ordernum;
    public String gua_status;
    public String end_time_str;
    public String total;
    public String end_time_int;

    public List<pay_typeEntity> pay_type;

    public class pay_typeEntity {
        public boolean is_choose;
        public String img;
        public String name;
        public String pay_type;


    }
}
