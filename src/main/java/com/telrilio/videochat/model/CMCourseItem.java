/*
 * Course-menu row of item type 1 wrapping one CourseMenu; the constructor leaves courseIndex at 0.
 */
package com.telrilio.videochat.model;

import com.telrilio.biz.pojo.CourseMenu;

public class CMCourseItem extends CMBaseItem{

	public CourseMenu courseMenu ;
	public int courseIndex ;

	public CMCourseItem(CourseMenu courseMenu){
		this.courseMenu = courseMenu ;
		itemType = 1 ;
	}
}
