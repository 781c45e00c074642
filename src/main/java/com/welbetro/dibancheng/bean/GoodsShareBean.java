/*
 * Holds five strings, title, remark, thumb, share_url and ewm_url, with no behaviour.
 */
package com.welbetro.dibancheng.bean;

public class GoodsShareBean {

    public String title;
    public String remark;
    public String thumb;
    public String share_url;
    public String ewm_url;

}
