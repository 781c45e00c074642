/*
 * Holds a list of video entries, each with id, name, url, thumb, hits and create_time as strings.
 */
package com.welbetro.dibancheng.bean;

import java.util.List;

public class VideoBean {
    public List<listEntity> list;

    public class listEntity {

       public String id;
       public String name;
       public String url;
       public String thumb;
       public String hits;
       public String create_time;
    }
}
