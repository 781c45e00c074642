/*
 * Holds four ext_infoEntity strings (yh_num, yh_tel, yh_khh, yh_khr) and a finfoEntity of money,
 * dot and bro. That finfoEntity is a separate type from UserInfoBean's, though the fields match.
 */
package com.welbetro.dibancheng.bean;

public class WithdrawalInfoBean {

        public ext_infoEntity ext_info;
        public finfoEntity finfo;


        public class ext_infoEntity {

            public String yh_num;
            public String yh_tel;
            public String yh_khh;
            public String yh_khr;
        }

    public class finfoEntity {

            public String money;
            public String dot;
            public String bro;
        }
    }
