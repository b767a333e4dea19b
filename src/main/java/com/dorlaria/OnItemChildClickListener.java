/*
 * BaseViewHolder reports child-view clicks here with the adapter and data index.
 */
package com.dorlaria;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public interface OnItemChildClickListener {

    boolean onItemChildClick(RecyclerView.Adapter adapter, View view, int position);
}
