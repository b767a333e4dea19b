/*
 * A system message of the old chat, parsed from the JSON text of a user-data message: its type (2
 * shows the picture) and the data of a card with title, picture, intro, time and link.
 */
package com.telrilio.imchat.pojo;

import java.io.Serializable;

public class SysMsg implements Serializable {

    public int type;
    public Data data;

    public static class Data implements Serializable {
        public String title;
        public String pic;
        public String intro;
        public String add_time;
        public String url;
    }
}
