/*
 * Event object carrying only the integer id of a review.
 */
package com.telrilio.biz.event;

public class ReviewEvent {
    public int reviewId;
}
