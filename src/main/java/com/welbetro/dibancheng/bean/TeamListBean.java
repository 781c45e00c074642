/*
 * Holds a list of teamEntity records, each six strings: id, nickname, two creation fields,
 * reg_type and headimgurl.
 */
package com.welbetro.dibancheng.bean;

import java.util.List;

public class TeamListBean {
    public List<teamEntity> list;

    public class teamEntity {

        public String id;
        public String nickname;
        public String create_time;
        public String reg_type;
        public String create_data;
        public String headimgurl;
    }
}
