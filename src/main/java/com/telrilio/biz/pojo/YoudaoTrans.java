/*
 * Plain data holder with public, mutable fields: an integer code, the query text, one YoudaoBasic
 * entry, translation strings and YoudaoWeb entries.
 */
package com.telrilio.biz.pojo;

public class YoudaoTrans {
	
	public int errorCode;
	public String query;
	public YoudaoBasic basic;
	public String[] translation;
	public YoudaoWeb[] web;

}
