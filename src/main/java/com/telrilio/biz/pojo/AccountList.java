/*
 * Holds a total count and a list of AccountInfo wrappers.
 */
package com.telrilio.biz.pojo;

import java.util.ArrayList;

public class AccountList {
    public int total;
    public ArrayList<AccountInfo> lists;
}
