/*
 * Binds TopGeneratedNumber items into rows of the previous_top_generated_raw_item layout, showing
 * a 1-based rank, the number, and a formatted total score with repeat count. The indicator color
 * comes from Const.getNumberColorNew for the item's number rather than from row position, so a
 * number keeps its color wherever it sorts. Row clicks go to the listener given at construction,
 * which PreviousTopNumberActivity supplies.
 */
package com.talridex.ui;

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
import com.talridex.model.TopGeneratedNumber;
import com.talridex.utils.Const;

import java.util.ArrayList;

/**
 * adapter for displaying top generated numbers
 */

public class PreviousTopNumberListAdapter extends FilterableAdapter<TopGeneratedNumber, BaseRecyclerListener<TopGeneratedNumber>> {
    BaseRecyclerListener<TopGeneratedNumber> listener;
    /**
     * Needed to resolve the format string and the drawable looked up for each number.
     */
    Context context;

    public PreviousTopNumberListAdapter(Context context, BaseRecyclerListener<TopGeneratedNumber> listener) {
        super(listener);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onBindData(final RecyclerView.ViewHolder holder, final TopGeneratedNumber item) {
        final CasinoViewHolder casinoViewHolder = ((CasinoViewHolder) holder);
        // Position 0 is shown as 1, so the rank follows the current sort order rather than
        // anything stored in the item.
        casinoViewHolder.indexText.setText(String.valueOf(holder.getAdapterPosition() + 1));
        casinoViewHolder.numberText.setText(String.valueOf(item.getNumber()));
        // The format string takes the total score first and the repeat count second, both passed
        // as text.
        casinoViewHolder.totalScoreText.setText(context.getString(R.string.total_score_title,String.valueOf(item.getTotalScore()),String.valueOf(item.getRepeatCount())));
        // getNumberColorNew returns a drawable resource id for the number, which ContextCompat
        // resolves against this context.
        casinoViewHolder.indicatorView.setBackground(ContextCompat.getDrawable(context, Const.getInstance().getNumberColorNew(item.getNumber())));
        casinoViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position is read at click time so it matches the row's place after later list
                // changes.
                listener.onRecyclerItemClick(v, holder.getAdapterPosition(), item);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.previous_top_generated_raw_item, parent, false);
        return new CasinoViewHolder(view);
    }

    @Override
    public ArrayList<String> compareFieldValue(TopGeneratedNumber data, ArrayList<String> dataChunks) {
        return null;
    }

    /**
     * Holds the row's child views, looked up once when the layout is inflated.
     */
    public class CasinoViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView indexText;
        AppCompatTextView numberText;
        AppCompatTextView totalScoreText;
        View indicatorView;
        LinearLayout contentLayout;

        public CasinoViewHolder(View itemView) {
            super(itemView);
            contentLayout = (LinearLayout) itemView.findViewById(R.id.rl_content);
            indexText = (AppCompatTextView) itemView.findViewById(R.id.tv_index);
            numberText = (AppCompatTextView) itemView.findViewById(R.id.tv_number);
            totalScoreText = (AppCompatTextView) itemView.findViewById(R.id.total_score);
            indicatorView = itemView.findViewById(R.id.indicator);
        }

    }

}
