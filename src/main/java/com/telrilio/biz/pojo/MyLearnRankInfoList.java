/*
 * Pairs a list of LearnRankInfo entries with a separate LearnRankInfo held in myRank.
 */
package com.telrilio.biz.pojo;

import java.util.ArrayList;

public class MyLearnRankInfoList {

    public ArrayList<LearnRankInfo> lists;
    public LearnRankInfo myRank;

}
