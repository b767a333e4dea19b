/*
 * Holds a total count and a list of LearnRankInfo entries.
 */
package com.telrilio.biz.pojo;

import java.util.ArrayList;

public class LearnRankInfoList {
    public int total;
    public ArrayList<LearnRankInfo> lists;
}
