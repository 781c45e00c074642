/*
 * Holds a url string and a nested uinfoEntity carrying one headimgurl.
 */
package com.welbetro.dibancheng.bean;

public class HeadImgBean {

    public String url;
    public uinfoEntity uinfo;

    public class uinfoEntity {

        public String headimgurl;

    }
}
