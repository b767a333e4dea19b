/*
 * Pairs a total count with an ArrayList of User entries.
 */
package com.telrilio.biz.pojo;

import java.util.ArrayList;

public class UserList {

    public int total;
    public ArrayList<User> lists;
}
