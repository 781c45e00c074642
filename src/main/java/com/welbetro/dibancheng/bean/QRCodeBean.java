/*
 * Holds six strings: title, remark, thumb, share_url, ewm and total.
 */
package com.welbetro.dibancheng.bean;

public class QRCodeBean {

    public String title;
    public String remark;
    public String thumb;
    public String share_url;
    public String ewm;
    public String total;


}
