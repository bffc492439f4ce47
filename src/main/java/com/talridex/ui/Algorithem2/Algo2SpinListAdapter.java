/*
 * Lists the recorded spins of a game, showing one GameRoundSpinAlgo2 per row in the
 * initial_spin_raw_item layout. Each row is labelled "Spin" followed by its one-based position,
 * and it shows the spun number with a color indicator from Const.getNumberColorNew. Taps on the
 * row and on its edit icon both go to the same listener method.
 */
package com.talridex.ui.Algorithem2;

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
import com.talridex.database.model.algorithem2.GameRoundSpinAlgo2;
import com.talridex.utils.Const;

import java.util.ArrayList;

public class Algo2SpinListAdapter extends FilterableAdapter<GameRoundSpinAlgo2, BaseRecyclerListener<GameRoundSpinAlgo2>> {
    Context context;
    BaseRecyclerListener<GameRoundSpinAlgo2> listener;

    public Algo2SpinListAdapter(Context context, BaseRecyclerListener<GameRoundSpinAlgo2> listener  ) {
        super(listener);
        this.context = context;
        this.listener= listener;
    }

    @Override
    public void onBindData(RecyclerView.ViewHolder holder, GameRoundSpinAlgo2 model) {
        final CasinoViewHolder viewHolder = (CasinoViewHolder) holder;
        // The label uses the list position, not a stored spin field, so a spin's label changes if
        // rows above it are added or removed.
        viewHolder.indexText.setText("Spin "+String.valueOf(holder.getAdapterPosition() + 1));
        viewHolder.scoreText.setText(String.valueOf(model.getNumber()));
        viewHolder.indicatorView.setBackground(ContextCompat.getDrawable(context, Const.getInstance().getNumberColorNew(model.getNumber())));

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row tap and the edit-icon tap pass the same position and model; the listener
                // can tell them apart only by the view argument.
                listener.onRecyclerItemClick(v,holder.getAdapterPosition(), model);
            }
        });
        viewHolder.editImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRecyclerItemClick(v,holder.getAdapterPosition(), model);
            }
        });


    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int ViewType) {
        // Each view holder looks up its views once, here, and binding reuses them for every row it
        // later displays.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.initial_spin_raw_item, parent, false);
        return new CasinoViewHolder(itemView);
    }

    @Override
    public ArrayList<String> compareFieldValue(GameRoundSpinAlgo2    model, ArrayList<String> constraints) {
        return null;
    }

    public class CasinoViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView indexText, scoreText;
        View indicatorView;
        ImageView editImage;

        public CasinoViewHolder(View itemView) {
            super(itemView);
            indexText = itemView.findViewById(R.id.tv_index);
            scoreText = itemView.findViewById(R.id.tv_score);
            indicatorView = itemView.findViewById(R.id.indicator);
            editImage= itemView.findViewById(R.id.iv_edit);
        }
    }


}
