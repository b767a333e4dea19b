/*
 * Called when the load-error row is tapped, after showLoading().
 */
package com.dorlaria;

public interface OnRetryListener {

    void onRetry();
}
