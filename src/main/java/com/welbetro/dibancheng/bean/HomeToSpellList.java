/*
 * Serializable holder for title, flag and img_url, built either empty or with all three values at
 * once, and printed by toString.
 */
package com.welbetro.dibancheng.bean;

import java.io.Serializable;

public class HomeToSpellList implements Serializable {

    public String title;
    public String flag;
    public String img_url;

    public HomeToSpellList(String title, String flag, String img_url) {
        this.title = title;
        this.flag = flag;
        this.img_url = img_url;
    }

    /**
     * Leaves all three fields null, for callers that fill them afterwards.
     */
    public HomeToSpellList() {
    }

    @Override
    public String toString() {
        return "HomeToSpellList{" +
                "title='" + title + '\'' +
                ", flag='" + flag + '\'' +
                ", img_url='" + img_url + '\'' +
                '}';
    }
}
