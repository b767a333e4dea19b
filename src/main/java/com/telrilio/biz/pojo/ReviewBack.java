/*
 * Holds the single int review_id as a public field.
 */
package com.telrilio.biz.pojo;

public class ReviewBack {
    /**
     * review_id : 1
     */

    public int review_id;
}
