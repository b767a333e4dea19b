/*
 * Holds an id, an expiry time value, and sig and nonce strings.
 */
package com.telrilio.biz.pojo;

public class JuSig {
    public String id;
    public long expiry;
    public String sig;
    public String nonce;
}
