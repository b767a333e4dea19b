/*
 * Holds a list of Complaint entries, without a total count field.
 */
package com.telrilio.biz.pojo;

import java.util.ArrayList;

public class ComplaintList {

    public ArrayList<Complaint> lists;
}
