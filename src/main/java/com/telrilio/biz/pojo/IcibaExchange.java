/*
 * Holds word form variants, some as single strings and others as string arrays.
 */
package com.telrilio.biz.pojo;

public class IcibaExchange {
    public String word_est; // 副词最高级
    public String[] word_past;
    public String[] word_pl;
    public String word_er; // 副词比较级
    public String[] word_done; // 完成
    public String[] word_third; //3单
    public String[] word_ing;// 现在分词
}
