/*
 * Turns PreviousGameModel items into list rows. Each row shows the game number, casino and table
 * names, win and loss totals, converted start and end times, and an amount line. Clicks are
 * forwarded to the listener. Delete taps and row taps go through the same callback, so the owning
 * activity tells them apart by the clicked view's id.
 */
package com.talridex.ui.previous_game;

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

public class PreviousGameListAdapter extends FilterableAdapter<PreviousGameModel, BaseRecyclerListener<PreviousGameModel>> {

    /**
     * Kept alongside the copy passed to the superclass so the click handlers bound here can call
     * it directly.
     */
    BaseRecyclerListener<PreviousGameModel> listener;
    /**
     * Used only to resolve formatted string resources while binding.
     */
    Context context;

    public PreviousGameListAdapter(Context context, BaseRecyclerListener<PreviousGameModel> listener) {
        super(listener);
        this.listener = listener;
        this.context = context;
    }

    @Override
    public ArrayList<String> compareFieldValue(PreviousGameModel object, ArrayList<String> mFilters) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent, because the RecyclerView attaches rows itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.previous_game_raw_item, parent, false);
        return new CasinoViewHolder(view);
    }

    @Override
    public void onBindData(final RecyclerView.ViewHolder viewHolder, final PreviousGameModel model) {
        CasinoViewHolder casinoViewHolder = (CasinoViewHolder) viewHolder;
        casinoViewHolder.gameNoText.setText(context.getString(R.string.game_no, model.getGameId()));
        casinoViewHolder.casinoNameText.setText(model.getCasinoName());
        casinoViewHolder.tableNameText.setText(model.getTableName());
        // Builds one line from two formatted strings; with 4 wins, 6 losses and 10 spins the
        // arguments are "4/10" and "6/10", joined by " , ".
        String winLoss = context.getString(R.string.total_wins, String.valueOf(model.getTotalWin()) + "/" + String.valueOf(model.getTotalSpin()));
        winLoss += " , " + context.getString(R.string.total_losses, String.valueOf(model.getTotalLoss()) + "/" + String.valueOf(model.getTotalSpin()));
        casinoViewHolder.totalWinLossText.setText(winLoss);
        // Stored times pass through DateTimeUtil for display before they go into the start and end
        // strings.
        casinoViewHolder.startTimeText.setText(context.getString(R.string.start_at, DateTimeUtil.getInstance().getServerDateTimeToAppDateTime(model.getStartTime())));
        casinoViewHolder.endTimeText.setText(context.getString(R.string.end_at, DateTimeUtil.getInstance().getServerDateTimeToAppDateTime(model.getEndTime())));
        // An amount status of "0" shows the amount as lost; any other status shows it as won.
        if (model.getAmountStatus().equalsIgnoreCase("0")) {
            casinoViewHolder.amountText.setText(context.getString(R.string.amount_loss, model.getAmount()));
        } else {
            casinoViewHolder.amountText.setText(context.getString(R.string.amount_won, model.getAmount()));
        }
        casinoViewHolder.deleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens, not at bind time, so it follows the
                // row if items move.
                listener.onRecyclerItemClick(v, viewHolder.getAdapterPosition(), model);
            }
        });
        casinoViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRecyclerItemClick(v, viewHolder.getAdapterPosition(), model);
            }
        });
    }

    /**
     * Holds the eight views of one row, looked up once when the row is inflated so binding does
     * not search the layout again.
     */
    public class CasinoViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView gameNoText;
        AppCompatTextView casinoNameText;
        AppCompatTextView tableNameText;
        AppCompatTextView totalWinLossText;
        AppCompatTextView startTimeText;
        AppCompatTextView endTimeText;
        AppCompatTextView amountText;
        ImageView deleteImage;

        public CasinoViewHolder(View itemView) {
            super(itemView);
            gameNoText = itemView.findViewById(R.id.tv_game_no);
            tableNameText = itemView.findViewById(R.id.tv_table_name);
            casinoNameText = itemView.findViewById(R.id.tv_casino_name);
            startTimeText = itemView.findViewById(R.id.tv_start_time);
            endTimeText = itemView.findViewById(R.id.tv_end_time);
            amountText = itemView.findViewById(R.id.tv_amount);
            totalWinLossText = itemView.findViewById(R.id.tv_total_win_loss);
            deleteImage = itemView.findViewById(R.id.iv_delete);
        }
    }
}
