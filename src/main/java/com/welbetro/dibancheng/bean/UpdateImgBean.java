/*
 * Carries one url string with no behaviour.
 */
package com.welbetro.dibancheng.bean;

public class UpdateImgBean {
    public String url;
}
