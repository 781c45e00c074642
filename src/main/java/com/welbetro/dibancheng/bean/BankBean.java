/*
 * Pairs a title string with a nested ext_infoEntity of four strings, which stays null until
 * assigned.
 */
package com.welbetro.dibancheng.bean;

public class BankBean {
    public ext_infoEntity ext_info;


    public class ext_infoEntity{
        public String yh_khr;
        public String yh_khh;
        public String yh_num;
        public String yh_tel;
    }
    public String title;

}
