/*
 * Binds each stored spin of a round to a row that shows a running spin label, the spun number and
 * a colored indicator, and forwards row taps to the listener given at construction. Rows are
 * inflated in onCreateItemViewHolder, wrapped in CasinoViewHolder and filled in onBindData.
 */
package com.talridex.ui.Algorithem2.previous_game;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talridex.R;
import com.talridex.customview.recyclerview.BaseRecyclerListener;
import com.talridex.customview.recyclerview.FilterableAdapter;
import com.talridex.database.model.algorithem2.GameRoundSpinAlgo2;
import com.talridex.utils.Const;

import java.util.ArrayList;

public class Algo2PreviousRoundSpinListAdapter extends FilterableAdapter<GameRoundSpinAlgo2, BaseRecyclerListener<GameRoundSpinAlgo2>> {
    Context context;
    BaseRecyclerListener<GameRoundSpinAlgo2> listener;

    public Algo2PreviousRoundSpinListAdapter(Context context, BaseRecyclerListener<GameRoundSpinAlgo2> listener) {
        super(listener);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onBindData(final RecyclerView.ViewHolder holder, final GameRoundSpinAlgo2 model) {
        CasinoViewHolder viewHolder = (CasinoViewHolder) holder;
        // The label counts from one and follows list position, not any field of the model:
        // position 0 reads "Spin 1" and position 4 reads "Spin 5".
        viewHolder.tvIndex.setText("Spin " + (holder.getAdapterPosition() + 1));
        viewHolder.tvScore.setText(String.valueOf(model.getNumber()));
        // The color is loaded as a drawable resource, so getNumberColorNew must return a drawable
        // resource id for the spun number; the stored context is used for this lookup.
        viewHolder.indicator.setBackground(ContextCompat.getDrawable(context, Const.getInstance().getNumberColorNew(model.getNumber())));

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens rather than at bind time, so it stays
                // current after rows move. It can be RecyclerView.NO_POSITION (-1) if the row is
                // being removed.
                listener.onRecyclerItemClick(v, holder.getAdapterPosition(), model);
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(final ViewGroup parent, final int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.show_round_spin_raw_item, parent, false);
        return new CasinoViewHolder(v);
    }

    @Override
    public ArrayList<String> compareFieldValue(GameRoundSpinAlgo2 item, ArrayList<String> filteredList) {
        return null;
    }


    /**
     * Holds the three views of one row, looked up once at inflation so that binding does not
     * search the layout again.
     */
    public class CasinoViewHolder extends RecyclerView.ViewHolder {

        View indicator;
        AppCompatTextView tvIndex, tvScore;

        public CasinoViewHolder(View itemView) {
            super(itemView);
            tvIndex = itemView.findViewById(R.id.tv_index);
            tvScore = itemView.findViewById(R.id.tv_score);
            indicator = itemView.findViewById(R.id.indicator);
        }
    }
}
