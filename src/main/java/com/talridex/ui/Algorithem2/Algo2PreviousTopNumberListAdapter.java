/*
 * Binds the top-number list for the previous-top-number screen, one integer per row in the
 * previous_top_generated_raw_item layout. Each row shows a one-based rank, the number, an empty
 * score field and a color indicator resolved through Const.getNumberColorNew. Taps are reported to
 * the listener with the row's current position.
 */
package com.talridex.ui.Algorithem2;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.talridex.R;
import com.talridex.customview.recyclerview.BaseRecyclerListener;
import com.talridex.customview.recyclerview.FilterableAdapter;
import com.talridex.utils.Const;

import java.util.ArrayList;

public class Algo2PreviousTopNumberListAdapter extends FilterableAdapter<Integer, BaseRecyclerListener<Integer>> {
    Context context;
    BaseRecyclerListener<Integer> listener;

    public Algo2PreviousTopNumberListAdapter(Context context, BaseRecyclerListener<Integer> listener) {
        super(listener);
        this.context = context;
        this.listener= listener;
    }

    @Override
    public void onBindData(RecyclerView.ViewHolder holder, Integer model) {
        final CasinoViewHolder viewHolder = (CasinoViewHolder) holder;
        // The rank is the adapter position plus one, so it follows the current sort order and does
        // not stay attached to a number.
        viewHolder.indexText.setText(String.valueOf(holder.getAdapterPosition() + 1));
        viewHolder.numberText.setText(String.valueOf(model));
        // The score field is cleared on each bind so that text from a recycled row does not carry
        // over.
        viewHolder.totalScoreText.setText("");
        viewHolder.indicatorView.setBackground(ContextCompat.getDrawable(context, Const.getInstance().getNumberColorNew(model)));

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at the moment of the tap, so it reflects the row's current
                // index even after the list has been reordered.
                listener.onRecyclerItemClick(v,holder.getAdapterPosition(), model);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int ViewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.previous_top_generated_raw_item, parent, false);
        return new CasinoViewHolder(itemView);
    }

    @Override
    public ArrayList<String> compareFieldValue(Integer model, ArrayList<String> constraints) {
        return null;
    }

    public class CasinoViewHolder extends RecyclerView.ViewHolder {
        LinearLayout contentLayout;
        AppCompatTextView indexText, numberText, totalScoreText;
        View indicatorView;

        public CasinoViewHolder(View itemView) {
            super(itemView);
            contentLayout = itemView.findViewById(R.id.rl_content);
            indexText = itemView.findViewById(R.id.tv_index);
            numberText = itemView.findViewById(R.id.tv_number);
            totalScoreText = itemView.findViewById(R.id.total_score);
            indicatorView = itemView.findViewById(R.id.indicator);
        }
    }
}
