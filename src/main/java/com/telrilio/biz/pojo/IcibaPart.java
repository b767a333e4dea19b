/*
 * Holds a part string and an array of means strings.
 */
package com.telrilio.biz.pojo;

public class IcibaPart {
    public String part;
    public String[] means;
}
