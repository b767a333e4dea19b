/*
 * Single no-argument callback for a click on an empty placeholder.
 */
package com.dorlaria;

public interface OnClickEmptyListener {
    void onClickEmpty();
}
