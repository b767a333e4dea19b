/*
 * Holds five public string fields with no behaviour; callers fill and read them directly.
 */
package com.telrilio.biz.pojo;

public class EndCallShare {
    public String title;
    public String content;
    public String url;
    public String avatar;
    public String avatar_s;
}
