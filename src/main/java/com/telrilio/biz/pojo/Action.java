/*
 * Carries an action string and a view string, which CallAction extends.
 */
package com.telrilio.biz.pojo;

public class Action {
    public String action;
    public String view;
}
