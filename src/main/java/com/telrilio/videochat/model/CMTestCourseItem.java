/*
 * Course-menu row of item type 7 that wraps one CourseMenu.
 */
package com.telrilio.videochat.model;

import com.telrilio.biz.pojo.CourseMenu;

public class CMTestCourseItem extends CMBaseItem {

	public CourseMenu courseMenu ;

	public CMTestCourseItem(CourseMenu courseMenu){
		this.courseMenu = courseMenu ;
		itemType = 7 ;
	}
}
