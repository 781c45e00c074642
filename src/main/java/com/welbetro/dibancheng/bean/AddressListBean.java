/*
 * Holds a list of address entries, each a listEntity with contact, region code and region name
 * strings plus an int is_default. Both levels are Serializable and override toString; the outer
 * toString prints the list, so List.toString calls each entry's toString in turn, and a null list
 * prints as "null".
 */
package com.welbetro.dibancheng.bean;

import java.io.Serializable;
import java.util.List;

public class AddressListBean implements Serializable {

    public List<listEntity> list;
    /**
     * Non-static inner class, so each entry holds a hidden reference to its AddressListBean, and
     * Java serialization of an entry also writes that outer bean.
     */
    public class listEntity implements Serializable {

        public String id;
        public String user_id;
        public String name;
        public String tel;
        public String province;
        public String city;
        public String country;
        public String address;
        /**
         * is_default is the only numeric field and reads 0 when unset.
         */
        public int is_default;
        public String province_name;
        public String city_name;
        public String country_name;

        @Override
        public String toString() {
            return "listEntity{" +
                    "id='" + id + '\'' +
                    ", user_id='" + user_id + '\'' +
                    ", name='" + name + '\'' +
                    ", tel='" + tel + '\'' +
                    ", province='" + province + '\'' +
                    ", city='" + city + '\'' +
                    ", country='" + country + '\'' +
                    ", address='" + address + '\'' +
                    ", is_default=" + is_default +
                    ", province_name='" + province_name + '\'' +
                    ", city_name='" + city_name + '\'' +
                    ", country_name='" + country_name + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "AddressListBean{" +
                "list=" + list +
                '}';
    }
}
