/*
 * Holds the rows in one list. Each add, set or clear changes that list and then calls
 * notifyDataSetChanged, which rebinds rows through onBindData and fires the empty check registered
 * in the constructor. The same notification reaches the observer of a FilterRecyclerView, which
 * hides its holder when rows exist. Together the two observers switch the empty message on and
 * off.
 */
package com.talridex.customview.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the list adapters. Subclasses make a row's holder in onCreateItemViewHolder(ViewGroup, int)
 * and fill it in onBindData. Whenever the list is empty after a change, the listener's
 * showEmptyDataView is called.
 */
public abstract class FilterableAdapter<T, L extends BaseRecyclerListener<T>> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final ArrayList<T> items = new ArrayList<>();

    public FilterableAdapter(final L listener) {
        // Registered before any RecyclerView attaches, so it fires on every notifyDataSetChanged,
        // including those from removeAllItems and setItems; position 0 is always passed.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                if (getItemCount() == 0)
                    listener.showEmptyDataView(0);
            }
        });
    }

    public abstract RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindData(RecyclerView.ViewHolder holder, T item);

    public abstract ArrayList<String> compareFieldValue(T item, ArrayList<String> filterText);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindData(holder, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The live list shown, in order.
     */
    public ArrayList<T> getAllFilterItems() {
        // Returns the backing list itself, so a change made through it sends no notification and
        // runs no empty check.
        return items;
    }

    public void addItem(T item) {
        items.add(item);
        notifyDataSetChanged();
    }

    public void addItems(List<T> list) {
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void setItems(List<T> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * A removeAllItems followed by addItems sends two notifications: the first reports empty and
     * shows the message, and the second hides it again if rows arrived, e.g. 0 rows and then 4
     * rows.
     */
    public void removeAllItems() {
        items.clear();
        notifyDataSetChanged();
    }
}
