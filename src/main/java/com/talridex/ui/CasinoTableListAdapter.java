/*
 * Binds casino table rows for a FilterableAdapter-based list, showing the casino name, table name,
 * a formatted date and time, and a remark for each row. Row taps are forwarded to the listener
 * given to the constructor, and the same listener is handed to the superclass.
 */
package com.talridex.ui;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talridex.R;
import com.talridex.customview.recyclerview.BaseRecyclerListener;
import com.talridex.customview.recyclerview.FilterableAdapter;
import com.talridex.helper.DateTimeUtil;
import com.talridex.model.CasinoTableList;

import java.util.ArrayList;

public class CasinoTableListAdapter extends FilterableAdapter<CasinoTableList, BaseRecyclerListener<CasinoTableList>> {

    /**
     * Receives row taps from onBindData; the same object is passed to the superclass constructor.
     */
    BaseRecyclerListener<CasinoTableList> itemListener;

    public CasinoTableListAdapter(BaseRecyclerListener<CasinoTableList> itemListener) {
        super(itemListener);
        this.itemListener = itemListener;
    }

    @Override
    public void onBindData(final RecyclerView.ViewHolder holder, final CasinoTableList data) {
        final CasinoViewHolder casinoHolder = (CasinoViewHolder) holder;
        casinoHolder.casinoNameText.setText(data.getCasinoName());
        casinoHolder.tableNameText.setText(data.getCasinoTableName());
        // The stored date-time value goes through DateTimeUtil for display instead of being shown
        // as stored.
        casinoHolder.dateTimeText.setText(DateTimeUtil.getInstance().getServerDateTimeToAppDateTime(data.getDateTime()));
        casinoHolder.remarkText.setText(data.getRemark());

        //Set item click
        casinoHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at tap time, not at bind time, so the reported
                // position follows later inserts and removals.
                itemListener.onRecyclerItemClick(v, holder.getAdapterPosition(), data);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot set to false, since the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.casino_table_list_raw_item, parent, false);
        return new CasinoViewHolder(view);
    }

    @Override
    public ArrayList<String> compareFieldValue(CasinoTableList item, ArrayList<String> filterText) {
        // Returns null for every table, so no field values are offered for filtering.
        return null;
    }
    public class CasinoViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView casinoNameText;
        AppCompatTextView tableNameText;
        AppCompatTextView dateTimeText;
        AppCompatTextView remarkText;

        public CasinoViewHolder(View itemView) {
            super(itemView);

            casinoNameText = (AppCompatTextView) itemView.findViewById(R.id.tv_casino_name);
            tableNameText = (AppCompatTextView) itemView.findViewById(R.id.tv_table_name);
            dateTimeText = (AppCompatTextView) itemView.findViewById(R.id.tv_date_time);
            remarkText = (AppCompatTextView) itemView.findViewById(R.id.tv_remark);
        }
    }
}
