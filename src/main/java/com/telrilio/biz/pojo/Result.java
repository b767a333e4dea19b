/*
 * Wraps a single boolean status, which stays false unless it is set.
 */
package com.telrilio.biz.pojo;

public class Result {
    public boolean status;
}
