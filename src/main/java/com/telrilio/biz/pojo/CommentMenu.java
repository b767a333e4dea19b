/*
 * Describes a menu entry with titles, parent id, level, images and a child flag.
 */
package com.telrilio.biz.pojo;

public class CommentMenu {
    public int id;
    public String title;
    public String en_title;
    public int pid;
    public int level;
    public Image pic;
    public String intro;
    public int has_child;
    public Image banner;
}
