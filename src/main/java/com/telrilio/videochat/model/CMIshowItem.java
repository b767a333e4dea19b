/*
 * Row of item type 3 carrying an optional target Class, which the no-argument constructor leaves
 * null.
 */
package com.telrilio.videochat.model;

public class CMIshowItem extends CMBaseItem {

	public Class<?> targetClass;
	
	public CMIshowItem(){
		itemType = 3 ;
	}
	
	
	public CMIshowItem(Class<?> targetClass){
		this.targetClass = targetClass ;
		itemType = 3 ;
	}
}
