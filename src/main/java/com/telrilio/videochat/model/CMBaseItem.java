package com.telrilio.videochat.model;

/**
 * A row of the course-menu list. Each subclass sets itemType in its constructor: 0 title, 1 course,
 * 2 more, 3 ishow, 4 divider, 5 ishow course, 6 major course, 7 test course.
 */
public abstract class CMBaseItem {
	public int itemType ;
}
