/*
 * Holds a list of order summaries, each with ids, a total, int show_ flags, ch_pay_type, is_send,
 * a status_dataEntity and a goods_list of line items. Its nested types mirror those in
 * OrderDetailBean but are separate classes and are not Serializable, so instances cannot be passed
 * where those types are expected.
 */
package com.welbetro.dibancheng.bean;

import java.util.List;

public class OrderListDatasBean {

    public List<listEntity> list;

    public class listEntity {

        public String orderid;
        public String ordernum;
        public String goods_num;
        public String total;
        public int show_pay_ch;
        public int show_item;
        public int show_close;
        public int show_finish;
        public int show_pay;
        public int show_upload;
        public int ch_pay_type;
        public status_dataEntity status_data;
        public int is_send;
        public List<goods_listEntity> goods_list;

        public class status_dataEntity {

            public String status;
            public String info;
            public String color;

        }

        public class goods_listEntity {

            public String id;
            public String orderid;
            public String goods_id;
            public String category_id;
            public String name;
            public String thumb;
            public String unit_price;
            public String total_price;
            public String num;
            public String p_str;
            public String sku;
            public String cids;

        }

    }
}
