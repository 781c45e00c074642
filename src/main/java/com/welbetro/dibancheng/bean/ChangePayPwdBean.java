/*
 * Carries one tel string and nothing else.
 */
package com.welbetro.dibancheng.bean;

public class ChangePayPwdBean {
    public String tel;
}
