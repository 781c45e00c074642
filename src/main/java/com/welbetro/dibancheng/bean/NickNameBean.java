/*
 * Holds a title and a nested uinfoEntity with headimgurl and nickname strings.
 */
package com.welbetro.dibancheng.bean;

public class NickNameBean {

    public String title;
    public uinfoEntity uinfo;

    public class uinfoEntity {

        public String headimgurl;
        public String nickname;

    }
}
