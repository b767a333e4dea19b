/*
 * Holds one key with its string value and a creation date as a plain bean; the fields are private
 * and change only through the setters or the constructors.
 */
package com.telrilio.biz.sql.db;

import java.util.Date;

public class Record {

    private String key;
    private String value;
    private Date createdDate;

    public Record() {

    }

    /**
     * Leaves value and createdDate null until their setters run.
     */
    public Record(String key) {
        this.key = key;
    }

    public Record(String key, String value, Date createdDate) {
        this.key = key;
        this.value = value;
        this.createdDate = createdDate;
    }

    public String getKey() {
        return this.key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Date getCreatedDate() {
        return this.createdDate;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

}
