/*
 * Holds phonetic symbol strings and several mp3 address strings.
 */
package com.telrilio.biz.pojo;

public class IcibaSymbols {

    public String ph_en_mp3;
    public String ph_am_mp3;
    // 美式
    public String word_symbol;
    public String ph_am;

    // 英式
    public String ph_en;
    public String ph_other;

    public String ph_tts_mp3;
    // MP3 音频 地址
    public String symbol_mp3;
}
