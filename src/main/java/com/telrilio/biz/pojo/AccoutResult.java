/*
 * Serializable holder for one private account id field, with no accessors.
 */
package com.telrilio.biz.pojo;

import java.io.Serializable;

public class AccoutResult implements Serializable{
    private int account_id;
}
