/*
 * Binds each PreviousGameModel to a row showing game number, casino, table, win and loss totals,
 * start and end times, and the amount won or lost. Row taps and delete-icon taps both go to the
 * same listener, which tells them apart by the clicked view's id. CasinoViewHolder looks its views
 * up once per holder, and they are reused on each bind.
 */
package com.talridex.ui.Algorithem2.previous_game;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.talridex.R;
import com.talridex.customview.recyclerview.BaseRecyclerListener;
import com.talridex.customview.recyclerview.FilterableAdapter;
import com.talridex.helper.DateTimeUtil;
import com.talridex.model.PreviousGameModel;

import java.util.ArrayList;

public class Algo2PreviousGameListAdapter extends FilterableAdapter<PreviousGameModel, BaseRecyclerListener<PreviousGameModel>> {

    Context context;
    /**
     * Kept here as well as passed to the superclass so that onBindData can call it directly.
     */
    BaseRecyclerListener<PreviousGameModel> listener;

    public Algo2PreviousGameListAdapter(Context context, BaseRecyclerListener<PreviousGameModel> listener) {
        super(listener);
        this.listener = listener;
        this.context = context;

    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.previous_game_raw_item, parent, false);
        return new CasinoViewHolder(itemView);
    }

    @Override
    public void onBindData(final RecyclerView.ViewHolder holder, final PreviousGameModel model) {
        final CasinoViewHolder viewHolder = (CasinoViewHolder) holder;
        viewHolder.gameNoText.setText(context.getString(R.string.game_no, model.getGameId()));
        viewHolder.casinoNameText.setText(model.getCasinoName());
        viewHolder.tableNameText.setText(model.getTableName());
        // Wins and losses are each shown against the total spins. With 7 wins, 3 losses and 10
        // spins the format arguments are "7/10" and "3/10", and the two strings are joined by " ,
        // ".
        String winLoss = context.getString(R.string.total_wins, String.valueOf(model.getTotalWin()) + "/" + String.valueOf(model.getTotalSpin())) + " , " + context.getString(R.string.total_losses, String.valueOf(model.getTotalLoss()) + "/" + String.valueOf(model.getTotalSpin()));
        viewHolder.winLossText.setText(winLoss);
        // Stored start and end times are reformatted by DateTimeUtil before being placed into the
        // string resources.
        viewHolder.startTimeText.setText(context.getString(R.string.start_at, DateTimeUtil.getInstance().getServerDateTimeToAppDateTime(model.getStartTime())));
        viewHolder.endTimeText.setText(context.getString(R.string.end_at, DateTimeUtil.getInstance().getServerDateTimeToAppDateTime(model.getEndTime())));
        // An amount status of "0" selects the loss text; any other value is shown with the won
        // text.
        if (model.getAmountStatus().equalsIgnoreCase("0")) {
            viewHolder.amountText.setText(context.getString(R.string.amount_loss, model.getAmount()));
        } else {
            viewHolder.amountText.setText(context.getString(R.string.amount_won, model.getAmount()));
        }

        // Listeners are set again on every bind, replacing those of the previously bound model.
        // getAdapterPosition is read at click time, so it gives the row's current place rather
        // than its place when it was bound.
        viewHolder.deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRecyclerItemClick(v, holder.getAdapterPosition(), model);
            }
        });
        // Uses the same callback as the delete icon; the activity treats any view other than
        // iv_delete as a request to open the game.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRecyclerItemClick(v, holder.getAdapterPosition(), model);
            }
        });
    }

    @Override
    public ArrayList<String> compareFieldValue(PreviousGameModel searchedObj, ArrayList<String> filterKeysList) {

        return null;
    }

    /**
     * Holds the row's views, found once in previous_game_raw_item.
     */
    public class CasinoViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView gameNoText, tableNameText, casinoNameText, startTimeText, endTimeText, amountText, winLossText;
        ImageView deleteIcon;

        public CasinoViewHolder(View itemView) {
            super(itemView);
            gameNoText = (AppCompatTextView) itemView.findViewById(R.id.tv_game_no);
            tableNameText = (AppCompatTextView) itemView.findViewById(R.id.tv_table_name);
            casinoNameText = (AppCompatTextView) itemView.findViewById(R.id.tv_casino_name);
            startTimeText = (AppCompatTextView) itemView.findViewById(R.id.tv_start_time);
            endTimeText = (AppCompatTextView) itemView.findViewById(R.id.tv_end_time);
            amountText = (AppCompatTextView) itemView.findViewById(R.id.tv_amount);
            winLossText = (AppCompatTextView) itemView.findViewById(R.id.tv_total_win_loss);
            deleteIcon = (ImageView) itemView.findViewById(R.id.iv_delete);


        }
    }
}
