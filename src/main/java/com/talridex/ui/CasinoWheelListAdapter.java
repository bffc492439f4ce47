/*
 * Shows wheel numbers as toggleable cells and allows at most four to be selected at once. Each tap
 * flips the item's selected flag, mirrors it on the number text, and records picks in
 * selectedNumbers in the order they were made, then notifies the listener. The limit is checked by
 * counting selected flags across all items, not by the size of selectedNumbers.
 */
package com.talridex.ui;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.talridex.R;
import com.talridex.customview.recyclerview.BaseRecyclerListener;
import com.talridex.customview.recyclerview.FilterableAdapter;
import com.talridex.model.CasinoWheelNumber;

import java.util.ArrayList;

public class CasinoWheelListAdapter extends FilterableAdapter<CasinoWheelNumber, BaseRecyclerListener<CasinoWheelNumber>> {

    private static final String TAG = "CasinoWheelListAdapter";
    BaseRecyclerListener<CasinoWheelNumber> itemListener;
    /**
     * Used to show the over-limit toast.
     */
    Context context;
    /**
     * The selected numbers in the order they were picked.
     */
    private ArrayList<CasinoWheelNumber> selectedNumbers = new ArrayList<>();


    public CasinoWheelListAdapter(Context context, BaseRecyclerListener<CasinoWheelNumber> itemListener) {
        super(itemListener);
        this.context = context;
        this.itemListener = itemListener;
    }

    @Override
    public void onBindData(final RecyclerView.ViewHolder holder, final CasinoWheelNumber data) {
        final CasinoViewHolder casinoHolder = (CasinoViewHolder) holder;
        casinoHolder.numberText.setText(String.valueOf(data.getNumber()));
        // Selection state is read from the model, so a recycled holder shows the right state after
        // scrolling.
        casinoHolder.numberText.setSelected(data.isSelected());
        casinoHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deselecting is always allowed. A fifth pick is refused with a toast and changes
                // nothing; for example, with 4 selected, tapping another cell leaves the count at
                // 4.
                if (data.isSelected()) {
                    getAllFilterItems().get(holder.getAdapterPosition()).setSelected(false);
                    selectedNumbers.remove(data);
                    casinoHolder.numberText.setSelected(false);
                } else {
                    if (getSelectedCount() < 4) {
                        getAllFilterItems().get(holder.getAdapterPosition()).setSelected(true);
                        selectedNumbers.add(data);
                        casinoHolder.numberText.setSelected(true);

                    } else {
                        Toast.makeText(context, context.getResources().getString(R.string.hot_number_limit_message), Toast.LENGTH_SHORT).show();
                    }
                }

                // The listener is told about every tap, including refused picks, and only after
                // the state has changed.
                itemListener.onRecyclerItemClick(v, holder.getAdapterPosition(), data);
            }
        });
    }

    /**
     * Scans every item on each call; for example, one pass over 37 items for a full wheel.
     */
    private int getSelectedCount() {
        int count = 0;
        for (int i = 0; i < getAllFilterItems().size(); i++) {
            if (getAllFilterItems().get(i).isSelected()) {
                count = count + 1;
            }
        }
        return count;
    }

    /**
     * Returns the field itself, not a copy, so callers see later taps, and any change they make
     * reaches the adapter.
     */
    public ArrayList<CasinoWheelNumber> getSelectedNumber() {
        return selectedNumbers;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.casino_wheel_raw_item, parent, false);
        return new CasinoViewHolder(view);
    }

    @Override
    public ArrayList<String> compareFieldValue(CasinoWheelNumber item, ArrayList<String> filterText) {
        return null;
    }

    public class CasinoViewHolder extends RecyclerView.ViewHolder {

        AppCompatTextView numberText;

        RelativeLayout mainLayout;

        public CasinoViewHolder(View itemView) {
            super(itemView);
            mainLayout = (RelativeLayout) itemView.findViewById(R.id.rl_main);
            numberText = (AppCompatTextView) itemView.findViewById(R.id.tv_number);
        }
    }
}
