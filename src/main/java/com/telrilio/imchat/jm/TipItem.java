/*
 * One choice of a TipView, shown by its title.
 */
package com.telrilio.imchat.jm;

public class TipItem {

    private final String title;

    public TipItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
