/*
 * Keeps a separate TextView, set through setEmptyMsgHolder, in step with the adapter. The host
 * screen calls showEmptyDataView to write the message and show it. An observer inside this view
 * hides the holder again on the next full change that leaves rows in the adapter. setAdapter moves
 * that observer from the old adapter to the new one, so only the current adapter can hide the
 * holder.
 */
package com.talridex.customview.recyclerview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A RecyclerView that shows a message in its holder view while its adapter is empty, and hides
 * the holder again once rows come.
 */
public class FilterRecyclerView extends RecyclerView {
    private TextView emptyMsgHolder;

    /**
     * Reacts only to onChanged, which notifyDataSetChanged fires; range notifications leave the
     * holder as it is, and this observer never shows the holder itself.
     */
    private final AdapterDataObserver holderObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            if (emptyMsgHolder != null && getAdapter() != null && getAdapter().getItemCount() > 0)
                emptyMsgHolder.setVisibility(GONE);
        }
    };

    public FilterRecyclerView(Context context) {
        super(context);
    }

    public FilterRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FilterRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setEmptyMsgHolder(TextView emptyMsgHolder) {
        this.emptyMsgHolder = emptyMsgHolder;
    }

    /**
     * Does nothing until a holder is set, so a screen must call setEmptyMsgHolder before its
     * adapter first reports an empty list.
     */
    public void showEmptyDataView(String message) {
        if (emptyMsgHolder != null) {
            emptyMsgHolder.setText(message);
            emptyMsgHolder.setVisibility(VISIBLE);
        }
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        // Unregisters from the old adapter first, so a replaced adapter can no longer hide the
        // holder.
        if (getAdapter() != null)
            getAdapter().unregisterAdapterDataObserver(holderObserver);
        super.setAdapter(adapter);
        if (adapter != null)
            adapter.registerAdapterDataObserver(holderObserver);
    }
}
