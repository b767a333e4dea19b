/*
 * Event carrying an int reviewCount in a public field.
 */
package com.telrilio.biz.event;

/**
 * Description:回访事件
 */
public class SaveReviewSuccessEvent {
    public int reviewCount;

    public SaveReviewSuccessEvent(int reviewCount) {
        this.reviewCount = reviewCount;
    }
}
