/*
 * Course-menu row that carries nothing but item type 4.
 */
package com.telrilio.videochat.model;

public class CMDividerItem extends CMBaseItem {
	
	public CMDividerItem() {
		itemType = 4 ;
	}

}
