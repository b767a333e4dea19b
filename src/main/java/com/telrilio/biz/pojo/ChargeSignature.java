/*
 * Holds a single signature string in a public field.
 */
package com.telrilio.biz.pojo;

public class ChargeSignature {
    public String signature;
}
