package com.telrilio.biz.pojo;

/**
 * A payout account, as saved by AccountApi.saveAccount (pay_type and account).
 */
public class Account {

    public int pay_type;
    public String account;
}
