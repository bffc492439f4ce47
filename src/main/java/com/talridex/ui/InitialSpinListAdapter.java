/*
 * Binds recorded spins into a recycler list. onCreateItemViewHolder inflates a row and wraps it in
 * CasinoViewHolder. onBindData then fills in the spin label, the number and a colour indicator,
 * and routes row clicks to the listener given at construction, which is also passed to the
 * FilterableAdapter base.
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

public class InitialSpinListAdapter extends FilterableAdapter<GameRoundSpin, BaseRecyclerListener<GameRoundSpin>> {

    Context context;
    /**
     * The same listener handed to super, kept here so the row click handlers can call it.
     */
    BaseRecyclerListener<GameRoundSpin> listener;


    public InitialSpinListAdapter(Context context, BaseRecyclerListener<GameRoundSpin> baseRecyclerListener) {
        super(baseRecyclerListener);
        this.context = context;
        this.listener = baseRecyclerListener;

    }

    /**
     * Caches the four row views, found once per inflated row so that binding does not search the
     * layout again.
     */
    public class CasinoViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView indexView, scoreView;
        View indicatorView;
        ImageView editButton;

        public CasinoViewHolder(View itemView) {
            super(itemView);

            indexView = itemView.findViewById(R.id.tv_index);
            scoreView = itemView.findViewById(R.id.tv_score);
            indicatorView = itemView.findViewById(R.id.indicator);
            editButton = itemView.findViewById(R.id.iv_edit);
        }
    }


    @Override
    public void onBindData(RecyclerView.ViewHolder viewHolder, final GameRoundSpin item) {
        CasinoViewHolder holder = (CasinoViewHolder) viewHolder;

        // The label is one-based: the row at adapter position 0 reads "Spin 1".
        holder.indexView.setText("Spin " + (viewHolder.getAdapterPosition() + 1));
        holder.scoreView.setText(String.valueOf(item.getNumber()));
        // The indicator colour comes from the spin number through Const.getNumberColorNew, whose
        // result is used as a drawable resource id.
        holder.indicatorView.setBackground(ContextCompat.getDrawable(context, Const.getInstance().getNumberColorNew(item.getNumber())));

        // The edit icon and the whole row report to the same callback. The clicked View is passed
        // along so the listener can tell them apart. The position is read at click time, so it
        // reflects any reordering since binding.
        holder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRecyclerItemClick(v, viewHolder.getAdapterPosition(), item);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRecyclerItemClick(v, viewHolder.getAdapterPosition(), item);
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.initial_spin_raw_item, parent, false);

        return new InitialSpinListAdapter.CasinoViewHolder(view);
    }

    @Override
    public ArrayList<String> compareFieldValue(GameRoundSpin item, ArrayList<String> filterWords) {
        return null;
    }

}
