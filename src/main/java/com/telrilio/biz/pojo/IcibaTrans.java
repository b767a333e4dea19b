/*
 * Holds an error code, a word name, is_CRI and an array of symbols.
 */
package com.telrilio.biz.pojo;

public class IcibaTrans {
    public int errorCode;
    //  单词名称
    public String word_name;
    public IcibaSymbols[] symbols;
    public String is_CRI;

}
