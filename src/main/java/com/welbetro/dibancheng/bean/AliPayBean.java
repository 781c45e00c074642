/*
 * Wraps one public parameter string with no other state or behaviour.
 */
package com.welbetro.dibancheng.bean;

public class AliPayBean {
    public String parameter;
}
