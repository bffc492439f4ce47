/*
 * Binds each Algo2PreviousRound to a row with its round title and its hot and cold numbers as " ,
 * "-separated text, and forwards row taps with the bound round to the listener.
 * getCommaSepratedString builds the joined text on each bind.
 */
package com.talridex.ui.Algorithem2.previous_game;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talridex.R;
import com.talridex.customview.recyclerview.BaseRecyclerListener;
import com.talridex.customview.recyclerview.FilterableAdapter;
import com.talridex.model.algorithem2.Algo2PreviousRound;

import java.util.ArrayList;

public class Algo2PreviousGameRoundListAdapter extends FilterableAdapter<Algo2PreviousRound, BaseRecyclerListener<Algo2PreviousRound>> {

    Context context;
    BaseRecyclerListener<Algo2PreviousRound> listener;

    public Algo2PreviousGameRoundListAdapter(Context context, BaseRecyclerListener<Algo2PreviousRound> listener) {
        super(listener);
        this.listener = listener;
        this.context = context;

    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.algo2_previous_game_round_raw_item, parent, false);
        return new CasinoViewHolder(itemView);
    }

    @Override
    public void onBindData(final RecyclerView.ViewHolder holder, final Algo2PreviousRound model) {
        final CasinoViewHolder viewHolder = (CasinoViewHolder) holder;
        // The round number is converted to text for the round_spin_title format.
        viewHolder.roundNameText.setText(context.getString(R.string.round_spin_title, String.valueOf(model.getRoundNo())));
        viewHolder.hotNumberText.setText(context.getString(R.string.hot_number_detail, getCommaSepratedString(model.getHotNumberList())));
        viewHolder.coldNumberText.setText(context.getString(R.string.cold_number_detail, getCommaSepratedString(model.getColdNumberList())));
        // The position is read with getAdapterPosition when the click happens; the round itself
        // comes from the bound model.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRecyclerItemClick(v, holder.getAdapterPosition(), model);
            }
        });
    }

    /**
     * Joins the values in list order with " , " between them: [3, 17, 25] gives "3 , 17 , 25", and
     * an empty list gives "". The first element is detected by the text still being empty, which
     * works because an Integer's text is never empty.
     */
    private String getCommaSepratedString(ArrayList<Integer> list) {
        String text = "";
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.isEmpty(text)) {
                text = list.get(i).toString();
            } else {
                text = text + " , " + list.get(i).toString();
            }
        }
        return text;
    }

    @Override
    public ArrayList<String> compareFieldValue(Algo2PreviousRound searchedObj, ArrayList<String> filterKeysList) {

        return null;
    }

    /**
     * Caches the three text views of algo2_previous_game_round_raw_item so that binds don't search
     * the layout again.
     */
    public class CasinoViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView roundNameText, hotNumberText, coldNumberText;


        public CasinoViewHolder(View itemView) {
            super(itemView);
            roundNameText = (AppCompatTextView) itemView.findViewById(R.id.tv_round_name);
            coldNumberText = (AppCompatTextView) itemView.findViewById(R.id.tv_cold_number);
            hotNumberText = (AppCompatTextView) itemView.findViewById(R.id.tv_hot_number);

        }
    }
}
