/*
 * Contract for editing an adapter's item list; BaseRecyclerAdapter implements it with positions
 * indexing the data list, not adapter rows.
 */
package com.dorlaria;

import java.util.List;

public interface IListAdapter<T> {

    T getItem(int position);

    void insertItem(int position, T data);

    void addItem(T data);

    void setItem(int position, T data);

    void replaceAll(List<T> data);


    List<T> getData();

    void addAll(List<T> data);

    void clear();

    void removeItem(int position);


    void refresh();
}
