package com.talridex.customview.recyclerview;

import android.view.View;

/**
 * What a list screen hears from its FilterableAdapter: a tap on a row (or a view in it) and an
 * empty list.
 */
public interface BaseRecyclerListener<T> {
    void onRecyclerItemClick(View view, int position, T data);

    void showEmptyDataView(int position);
}
