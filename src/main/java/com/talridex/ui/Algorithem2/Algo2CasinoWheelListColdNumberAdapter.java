package com.talridex.ui.Algorithem2;

import android.content.Context;

import com.talridex.customview.recyclerview.BaseRecyclerListener;
import com.talridex.model.CasinoWheelNumber;
import com.talridex.ui.CasinoWheelListAdapter;

/**
 * The cold-number grid of algorithm 2: the same grid of 0-36 with at most four picks.
 */
public class Algo2CasinoWheelListColdNumberAdapter extends CasinoWheelListAdapter {

    public Algo2CasinoWheelListColdNumberAdapter(Context context, BaseRecyclerListener<CasinoWheelNumber> itemListener) {
        super(context, itemListener);
    }
}
