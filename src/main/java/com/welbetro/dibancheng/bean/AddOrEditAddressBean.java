/*
 * Carries one public id string and has no behaviour beyond holding it.
 */
package com.welbetro.dibancheng.bean;

public class AddOrEditAddressBean {
    public String id;
}
