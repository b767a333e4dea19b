/*
 * Event carrying the review number as a String, readable only through its getter.
 */
package com.telrilio.biz.event;

public class ReviewNumEvent {

    private String reviewNum;

    public ReviewNumEvent(String reviewNum) {
        this.reviewNum = reviewNum;
    }

    public String getReviewNum() {
        return reviewNum;
    }

}
