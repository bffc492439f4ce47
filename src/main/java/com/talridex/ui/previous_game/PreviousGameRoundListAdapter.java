/*
 * Builds the round list for one previous game, where each item is a round number held as a string.
 * A row's label comes from its adapter position: position 0 is shown as the initial spin and any
 * other position as that round number. This matches the items because PreviousGameDetailActivity
 * adds them in order from "0". Taps pass the item string to the listener.
 */
package com.talridex.ui.previous_game;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talridex.R;
import com.talridex.customview.recyclerview.BaseRecyclerListener;
import com.talridex.customview.recyclerview.FilterableAdapter;

import java.util.ArrayList;

public class PreviousGameRoundListAdapter extends FilterableAdapter<String, BaseRecyclerListener<String>> {

    BaseRecyclerListener<String> listener;
    Context context;

    public PreviousGameRoundListAdapter(Context context, BaseRecyclerListener<String> listener) {
        super(listener);
        this.listener = listener;
        this.context = context;
    }

    @Override
    public ArrayList<String> compareFieldValue(String object, ArrayList<String> mFilters) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.round_raw_item, parent, false);
        return new CasinoViewHolder(view);
    }

    @Override
    public void onBindData(final RecyclerView.ViewHolder viewHolder, final String model) {
        CasinoViewHolder casinoViewHolder = (CasinoViewHolder) viewHolder;
        // The label uses the position rather than the item string, so rows 0, 1 and 2 read as the
        // initial spin, round 1 and round 2.
        if (viewHolder.getAdapterPosition() == 0) {
            casinoViewHolder.roundNameText.setText(context.getString(R.string.initial_spin));
        } else {
            casinoViewHolder.roundNameText.setText(context.getString(R.string.round_spin_title, String.valueOf(viewHolder.getAdapterPosition())));
        }
        casinoViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click hands on the item string, not the position, as the round.
                listener.onRecyclerItemClick(v, viewHolder.getAdapterPosition(), model);
            }
        });
    }

    public class CasinoViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView roundNameText;

        public CasinoViewHolder(View itemView) {
            super(itemView);
            roundNameText = itemView.findViewById(R.id.tv_round_name);
        }
    }
}
