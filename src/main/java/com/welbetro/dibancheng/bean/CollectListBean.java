/*
 * Holds a list of entries, each with goods id, name, thumb and a min/max price pair kept as
 * strings.
 */
package com.welbetro.dibancheng.bean;

import java.util.List;

public class CollectListBean {

    public List<listEntity> list;

    public class listEntity {
        public String goods_id;
        public String name;
        public String thumb;
        public String max_price;
        public String min_price;
    }
}
