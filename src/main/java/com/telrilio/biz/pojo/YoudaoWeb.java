/*
 * Pairs a key with several string values and prints them as the key, two spaces, then the values
 * joined by " ; ".
 */
package com.telrilio.biz.pojo;

import com.tools.util.StringUtil;

public class YoudaoWeb {
	
	public String key;
	public String[] value;
	
	
	@Override
	public String toString() {
		return key + "  " + StringUtil.join(value, " ; ");
	}
}
