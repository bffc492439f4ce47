/*
 * Binds HotColdNumber items to rows of activity_hot_cold_raw_item. Each row shows its 1-based
 * position, the number, a "C" or "H" type letter and a color indicator chosen by
 * Const.getNumberColorNew. Row clicks go to the listener given to the constructor. Filtering comes
 * from FilterableAdapter, and this class only supplies compareFieldValue.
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
import com.talridex.model.algorithem2.HotColdNumber;
import com.talridex.utils.Const;

import java.util.ArrayList;

public class Algo2HotColdNumberListAdapter extends FilterableAdapter<HotColdNumber, BaseRecyclerListener<HotColdNumber>> {
    Context context;
    /**
     * Kept as its own field alongside the copy passed to super, and used for the click callbacks
     * in onBindData.
     */
    BaseRecyclerListener<HotColdNumber> listener;

    public Algo2HotColdNumberListAdapter(Context context, BaseRecyclerListener<HotColdNumber> listener) {
        super(listener);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onBindData(RecyclerView.ViewHolder holder, final HotColdNumber data) {
        CasinoViewHolder viewHolder = (CasinoViewHolder) holder;
        // Uses the holder's position at bind time plus one, so the first row shows "1" whichever
        // number it holds.
        viewHolder.indexText.setText(String.valueOf(holder.getAdapterPosition() + 1));
        viewHolder.numberText.setText(String.valueOf(data.getNumber()));
        // Type 1 shows "C". Every other value, not just 2, shows "H".
        if (data.getNumberType() == 1) {
            viewHolder.numberTypeText.setText("C");
        } else {
            viewHolder.numberTypeText.setText("H");
        }
        viewHolder.indicatorView.setBackground(ContextCompat.getDrawable(context, Const.getInstance().getNumberColorNew(data.getNumber())));
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the click happens, not taken from bind time.
                // RecyclerView returns NO_POSITION (-1) if the row is no longer in the adapter.
                listener.onRecyclerItemClick(view, holder.getAdapterPosition(), data);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_hot_cold_raw_item, parent, false);
        return new CasinoViewHolder(view);
    }

    @Override
    public ArrayList<String> compareFieldValue(HotColdNumber data, ArrayList<String> filters) {
        return null;
    }

    /**
     * Looks up the row's child views once per inflated row so that onBindData can set them without
     * repeated findViewById calls.
     */
    public class CasinoViewHolder extends RecyclerView.ViewHolder {
        LinearLayout contentLayout;
        AppCompatTextView indexText;
        AppCompatTextView numberText;
        View indicatorView;
        AppCompatTextView numberTypeText;

        public CasinoViewHolder(View view) {
            super(view);
            contentLayout = view.findViewById(R.id.rl_content);
            indexText = view.findViewById(R.id.tv_index);
            numberText = view.findViewById(R.id.tv_number);
            numberTypeText = view.findViewById(R.id.number_type);
            indicatorView = view.findViewById(R.id.indicator);
        }
    }
}
