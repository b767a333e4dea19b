/*
 * Wraps a single Account object in a public field named accountInfo.
 */
package com.telrilio.biz.pojo;

public class AccountInfo {
    public Account accountInfo;
}
