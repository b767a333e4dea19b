/*
 * Callback that receives the page number of items to load.
 */
package com.dorlaria;

public interface LoadMoreListener {

    void onLoadMore(final int page);

}
