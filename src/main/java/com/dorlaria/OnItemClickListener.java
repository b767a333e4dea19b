package com.dorlaria;

import android.view.View;
import android.view.ViewGroup;

/**
 * 条目全局监听
 */
public interface OnItemClickListener {


    /**
     * 点击事件回调
     */
    void onItemClick(ViewGroup parent, View result, int position);

}
