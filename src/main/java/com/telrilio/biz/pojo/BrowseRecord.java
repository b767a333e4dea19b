/*
 * Declares an empty class with no fields or methods.
 */
package com.telrilio.biz.pojo;

public class BrowseRecord {
}
