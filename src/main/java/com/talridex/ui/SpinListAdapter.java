/*
 * Binds GameRoundSpin records into rows of the initial_spin_raw_item layout. Each row is labeled
 * "Spin N" from its position and shows the spun number with a color indicator derived from that
 * number. A tap on the whole row and a tap on the edit icon both call the same listener method.
 * The clicked view passed as the first argument is what lets the listener tell them apart.
 */
package com.talridex.ui;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.talridex.R;
import com.talridex.customview.recyclerview.BaseRecyclerListener;
import com.talridex.customview.recyclerview.FilterableAdapter;
import com.talridex.database.model.GameRoundSpin;
import com.talridex.utils.Const;

import java.util.ArrayList;

/**
 * adapter for displaying spin history
 */

public class SpinListAdapter extends FilterableAdapter<GameRoundSpin, BaseRecyclerListener<GameRoundSpin>> {
    BaseRecyclerListener<GameRoundSpin> listener;
    Context context;

    public SpinListAdapter(Context context, BaseRecyclerListener<GameRoundSpin> listener) {
        super(listener);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onBindData(final RecyclerView.ViewHolder holder, final GameRoundSpin item) {
        final CasinoViewHolder casinoViewHolder = ((CasinoViewHolder) holder);
        // The label comes from list position, not from stored data: the first row reads "Spin 1"
        // and the fifth "Spin 5", so rows renumber if the list order changes.
        casinoViewHolder.indexText.setText("Spin "+String.valueOf(holder.getAdapterPosition() + 1));
        casinoViewHolder.scoreText.setText(String.valueOf(item.getNumber()));
        // The color is looked up by number through Const, which gives the same indicator for the
        // same number in every row.
        casinoViewHolder.indicatorView.setBackground(ContextCompat.getDrawable(context, Const.getInstance().getNumberColorNew(item.getNumber())));
        casinoViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRecyclerItemClick(v, holder.getAdapterPosition(), item);
            }
        });

        // The edit icon sits inside the row; it gets its own listener so the callback receives the
        // icon view rather than the row view.
        casinoViewHolder.editImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRecyclerItemClick(v, holder.getAdapterPosition(), item);
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.initial_spin_raw_item, parent, false);
        return new CasinoViewHolder(view);
    }

    @Override
    public ArrayList<String> compareFieldValue(GameRoundSpin data, ArrayList<String> dataChunks) {
        return null;
    }

    /**
     * Caches the label, number, indicator and edit icon views found in each inflated row.
     */
    public class CasinoViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView indexText;
        AppCompatTextView scoreText;
        View indicatorView;
        ImageView editImage;

        public CasinoViewHolder(View itemView) {
            super(itemView);
            indexText = (AppCompatTextView) itemView.findViewById(R.id.tv_index);
            scoreText = (AppCompatTextView) itemView.findViewById(R.id.tv_score);
            indicatorView = itemView.findViewById(R.id.indicator);
            editImage = (ImageView) itemView.findViewById(R.id.iv_edit);
        }

    }
}
