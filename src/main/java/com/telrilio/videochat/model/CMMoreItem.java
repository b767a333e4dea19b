/*
 * Row of item type 2 holding a target Class, an int resId and a label, all public and set once in
 * the constructor.
 */
package com.telrilio.videochat.model;

public class CMMoreItem extends CMBaseItem {

	public Class<?> targetClass;
	public int resId ;
	public String text ;
	
	public CMMoreItem(Class<?> targetClass , int resId , String text){
		this.targetClass = targetClass ;
		itemType = 2 ;
		this.resId = resId ;
		this.text = text ;
	}
}
