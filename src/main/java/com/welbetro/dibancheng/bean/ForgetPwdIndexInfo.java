/*
 * Holds five display strings: logo, two titles, xieyibiaoti and tel.
 */
package com.welbetro.dibancheng.bean;

public class ForgetPwdIndexInfo {

    public String logo;
    public String title;
    public String title2;
    public String xieyibiaoti;
    public String tel;

}
