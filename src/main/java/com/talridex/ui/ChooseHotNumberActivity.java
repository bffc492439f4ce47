/*
 * Lets the user pick exactly four hot numbers from a grid of the wheel numbers 0 to 36, then moves
 * on to AddInitialSpinActivity. The selection and its limit of four live in
 * CasinoWheelListAdapter; this screen only reads the selected flags when Next is pressed. The
 * table id arrives as the TABLE_ID extra and is forwarded to the next screen together with the
 * chosen numbers.
 */
package com.talridex.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.talridex.BaseActivity;
import com.talridex.R;
import com.talridex.customview.recyclerview.BaseRecyclerListener;
import com.talridex.customview.recyclerview.FilterRecyclerView;
import com.talridex.model.CasinoWheelNumber;

import java.util.ArrayList;

public class ChooseHotNumberActivity extends BaseActivity implements BaseRecyclerListener<CasinoWheelNumber> {

    private FilterRecyclerView recyclerView;
    private CasinoWheelListAdapter adapter;
    private AppCompatButton btnNext;
    /**
     * Stays 0 when the extra is missing; createGameData treats 0 as no table and finishes instead.
     */
    private int tableId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_hot_number);
        initView();

        // Read after initView, which is fine because the value is only used once Next is tapped.
        if (getIntent() != null && getIntent().getExtras() != null) {
            tableId = getIntent().getExtras().getInt("TABLE_ID", 0);
        }
    }

    private void initView() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.choose_hot_number); // set title
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        recyclerView = (FilterRecyclerView) findViewById(R.id.recyclerView);
        //init layout manager and set it to recyclerView
        GridLayoutManager layoutManager = new GridLayoutManager(this, 5);
        recyclerView.setLayoutManager(layoutManager);
        //set adapter
        adapter = new CasinoWheelListAdapter(ChooseHotNumberActivity.this, ChooseHotNumberActivity.this);
        recyclerView.setAdapter(adapter);


        // Adds 37 cells, 0 through 36 inclusive, in ascending order.
        for (int i = 0; i <= 36; i++) {
            CasinoWheelNumber number = new CasinoWheelNumber();
            number.setNumber(i);
            adapter.addItem(number);
        }

        btnNext = (AppCompatButton) findViewById(R.id.btnNext);
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<Integer> selectedItem = new ArrayList<>();
                // Numbers are collected in list order, so they come out ascending rather than in
                // the order they were tapped.
                for (int i = 0; i < adapter.getAllFilterItems().size(); i++) {
                    if (adapter.getAllFilterItems().get(i).isSelected()) {
                        selectedItem.add(adapter.getAllFilterItems().get(i).getNumber());
                    }
                }
                // The adapter stops at four, so any count other than four here means too few were
                // picked.
                if (selectedItem.size() == 4) {
                    createGameData(selectedItem);

                } else {
                    showToast(getString(R.string.please_select_four_hot_number));
                }
            }
        });
    }

    private void createGameData(ArrayList<Integer> selectedItem) {

        if (tableId != 0)
        {
            Intent intent = new Intent(this, AddInitialSpinActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("TABLE_ID", tableId);
            // The ArrayList is stored as a Serializable, so the next screen must read it back with
            // the same key, HOT_NUMBER_LIST.
            bundle.putSerializable("HOT_NUMBER_LIST", selectedItem);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            finish();
        }

    }

    @Override
    public void showEmptyDataView(int position) {
        //do nothing.
    }

    /**
     * Nothing is needed here, since the adapter has already updated the selection before it
     * notifies this listener.
     */
    @Override
    public void onRecyclerItemClick(View view, int position, CasinoWheelNumber data) {
        //do nothing.
    }
}
