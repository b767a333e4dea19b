/*
 * Holds a total count and a list of Banner entries.
 */
package com.telrilio.biz.pojo;

import java.util.List;

public class BannerList {
    public int total;
    public List<Banner> lists;
}
