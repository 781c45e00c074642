/*
 * Holds a user's data as public fields with no logic: uinfoEntity holds account and profile
 * strings, finfoEntity holds money, dot and bro, there are a few top-level strings, and
 * order_tjEntity holds five order counters. Each nested class is a non-static inner class, so an
 * instance needs an enclosing UserInfoBean. Almost every value, including status, discount and
 * money, is kept as a String, so any number parsing falls to the caller.
 */
package com.welbetro.dibancheng.bean;

public class UserInfoBean {

        public uinfoEntity uinfo;
        public finfoEntity finfo;
        public String banben;
        public String child_count;
        public String companytel;
        public order_tjEntity order_tj;

    public class uinfoEntity {

            public String id;
            public String user_id;
            public String pid;
            public String username;
            public String pwd;
            public String nickname;
            public String rank;
            public String rank_name;
            public String discount;
            public String realname;
            public String tel;
            public String qq;
            public String weixin;
            public String status;
            public String create_time;
            public String create_ip;
            public String country;
            public String province;
            public String city;
            public String sex;
            public String birthday;
            public String headimgurl;
            public String email;
            public String openid;
            public String pay_pwd;
            public String im_key;
            public String is_agent;
            public String code;
        }

    public class finfoEntity {

            public String money;
            public String dot;
            public String bro;
        }

    /**
     * Unlike the other groups, these counters are int, so one that is never set reads as 0 rather
     * than null.
     */
    public class order_tjEntity {

            public int wait_get_count;
            public int wait_pay_count;
            public int wait_send_count;
            public int finish_count;
            public int guas_count;
        }
    }
