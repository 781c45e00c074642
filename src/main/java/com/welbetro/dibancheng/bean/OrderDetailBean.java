/*
 * Holds one order's full detail: an infoEntity of order, address, money and payment fields, a
 * status_dataEntity of status text and colour, a list of express records each with a nested
 * processEntity and its timeline entries, and a goods_list of line items. Beside these sit several
 * int show_ flags plus ch_pay_type. Every type is Serializable and non-static, so serializing any
 * nested record also writes every enclosing object up to the OrderDetailBean.
 */
package com.welbetro.dibancheng.bean;

import java.io.Serializable;
import java.util.List;

public class OrderDetailBean implements Serializable {

    public infoEntity info;
    public String goods_num;
    /**
     * ch_pay_type and the show_ flags are ints that read 0 when unset, while goods_num beside them
     * stays a string.
     */
    public int ch_pay_type;
    public int show_pay_ch;
    public int show_item;
    public int show_close;
    public int show_finish;
    public int show_pay;
    public int show_upload;
    public status_dataEntity status_data;
    public List<express_infoEntity> express_info;
    public List<goods_listEntity> goods_list;

    public class infoEntity implements Serializable {

        public String orderid;
        public String ordernum;
        public String source;
        public String bro;
        public String province;
        public String city;
        public String country;
        public String address;
        public String total;
        public String goods_total;
        public String sale_total;
        public String coupon_money;
        public String coupon_id;
        public String coupon_total;
        public String dot;
        public String dot_money;
        public String send_money;
        public String pay_time;
        public String pay_type;
        public String pay_type_str;
        public String trade_no;
        public String create_time;
        public String refund_money;
        public String admin_remark;
        public String send_type;
        public String type;
        public String is_new;
        /**
         * is_close, is_send and is_pay are ints, but gua_status, is_finish and is_comment in the
         * same record are strings, so each flag must be checked with its own type.
         */
        public int is_close;
        public String p_ordernum;
        public String message;
        public String user_id;
        public String username;
        public String linkman;
        public String tel;
        public String ip;
        public String rank_money;
        public String rm_type;
        public String is_finish;
        public String feedback_status;
        public String is_u_del;
        public String is_a_del;
        public String pt_num;

        public String gua_status;

        public String is_comment;
        public int is_send;
        public int is_pay;

    }

    public class status_dataEntity implements Serializable {

        public String status;
        public String info;
        public String color;

    }

    public class express_infoEntity implements Serializable {

        public String express_name;
        public String express_key;
        public String express_code;
        public processEntity process;

        public class processEntity  implements Serializable{

            public String errcode;
            public String id;
            public String name;
            public String order;
            public String status;
            public String message;
            public String companytel;
            /**
             * Timeline entries each hold a time and content string, and the list keeps them in the
             * order they were added.
             */
            public List<dataEntity> data;

            public class dataEntity implements Serializable {

                public String time;
                public String content;

            }
        }
    }

    public class goods_listEntity implements Serializable {

        public String id;
        public String orderid;
        public String goods_id;
        public String category_id;
        public String name;
        public String thumb;
        public String unit_price;
        public String total_price;
        /**
         * num and both prices are strings; total_price is not derived from unit_price times num
         * here.
         */
        public String num;

        public String p_str;
        public String sku;
        public String cids;

    }
}
