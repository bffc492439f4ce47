/*
 * Binds TopGeneratedNumber items into rows of the previous_top_generated_raw_item layout, showing
 * a 1-based rank, the number, and a formatted total score with repeat count. The indicator color
 * alternates by row position rather than following the number itself. Row clicks are forwarded to
 * the listener given at construction. onBindData casts each holder to CasinoViewHolder, which
 * holds because onCreateItemViewHolder is the only place holders are built here.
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

import java.util.ArrayList;

/**
 * adapter for displaying top generated numbers
 */

public class NewTopNumberListAdapter extends FilterableAdapter<TopGeneratedNumber, BaseRecyclerListener<TopGeneratedNumber>> {
    /**
     * The listener is also handed to the superclass; this copy is the one row clicks call.
     */
    BaseRecyclerListener<TopGeneratedNumber> listener;
    /**
     * Used to resolve the score format string and the indicator drawables during binding.
     */
    Context context;

    public NewTopNumberListAdapter(Context context, BaseRecyclerListener<TopGeneratedNumber> listener) {
        super(listener);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onBindData(final RecyclerView.ViewHolder holder, final TopGeneratedNumber item) {
        final CasinoViewHolder casinoViewHolder = ((CasinoViewHolder) holder);
        // Rank is 1-based: adapter position 0 shows "1" and position 4 shows "5", so ranks follow
        // the current list order.
        casinoViewHolder.indexText.setText(String.valueOf(holder.getAdapterPosition() + 1));
        casinoViewHolder.numberText.setText(String.valueOf(item.getNumber()));
        // total_score_title is a format string that receives the score and then the repeat count,
        // both converted to text first.
        casinoViewHolder.totalScoreText.setText(context.getString(R.string.total_score_title,String.valueOf(item.getTotalScore()),String.valueOf(item.getRepeatCount())));
        // alternate black and red indicators by row position
        if((holder.getAdapterPosition() % 2) == 0) {
            casinoViewHolder.indicatorView.setBackground(ContextCompat.getDrawable(context, R.drawable.black_circle));
        }  else {
            casinoViewHolder.indicatorView.setBackground(ContextCompat.getDrawable(context, R.drawable.red_circle));
        }
        // The position is read when the click happens, not at bind time, so the listener gets the
        // row's current position even if items have shifted since binding.
        casinoViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
     * Caches the row's child views once per inflated layout so that binding avoids repeated
     * findViewById lookups.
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
