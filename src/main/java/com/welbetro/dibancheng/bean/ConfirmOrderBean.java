/*
 * Serializable holder for goods_id, gids and num, set together through its only constructor and
 * printed by toString.
 */
package com.welbetro.dibancheng.bean;

import java.io.Serializable;

public class ConfirmOrderBean implements Serializable {
    public String goods_id;
    public String gids;
    public String num;

    /**
     * With this constructor declared, Java adds no no-argument one, so every instance must supply
     * all three values.
     */
    public ConfirmOrderBean(String goods_id, String gids, String num) {
        this.goods_id = goods_id;
        this.gids = gids;
        this.num = num;
    }

    @Override
    public String toString() {
        return "ConfirmOrderBean{" +
                "goods_id='" + goods_id + '\'' +
                ", gids='" + gids + '\'' +
                ", num='" + num + '\'' +
                '}';
    }
}
