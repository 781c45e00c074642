/*
 * Carries one token string with no behaviour.
 */
package com.welbetro.dibancheng.bean;

public class TokenBean {
    public String token;
}
