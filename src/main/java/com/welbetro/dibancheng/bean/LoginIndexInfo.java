/*
 * Holds five display strings: splashAd, logo, two titles and xieyibiaoti.
 */
package com.welbetro.dibancheng.bean;

public class LoginIndexInfo {

    public String splashAd;
    public String logo;
    public String title;
    public String title2;
    public String xieyibiaoti;

}
