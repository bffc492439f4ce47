/*
 * Shows one saved game: its hot numbers as chips and one row per round, from 0 up to the highest
 * round stored for the game. The game id and hot-number list arrive as intent extras set by
 * PreviousGameActivity, and an empty game id closes the screen. Tapping a round row opens
 * RoundSpinListActivity for that game and round.
 */
package com.talridex.ui.previous_game;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.chip.Chip;
import android.support.design.chip.ChipGroup;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;

import com.talridex.BaseActivity;
import com.talridex.R;
import com.talridex.customview.recyclerview.BaseRecyclerListener;
import com.talridex.customview.recyclerview.FilterRecyclerView;
import com.talridex.database.AppDatabase;

import java.util.ArrayList;

public class PreviousGameDetailActivity extends BaseActivity implements BaseRecyclerListener<String> {
    private static final String TAG = "PreviousGameActivity";
    private FilterRecyclerView recyclerView;
    private AppCompatTextView tvNoData;
    private PreviousGameRoundListAdapter adapter;
    private ChipGroup chipGroup;
    String gameId = "";
    private ArrayList<Integer> selectedHotNumber = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_previous_game_round_list);
        // initView must run first because it creates the adapter and chip group that addHotNumber
        // and getData fill; its own addHotNumber call sees the still-empty list and adds no chips.
        initView();
        if (getIntent() != null && getIntent().getExtras() != null) {
            gameId = getIntent().getExtras().getString("GAME_ID");
            selectedHotNumber = (ArrayList<Integer>) getIntent().getExtras().getSerializable("HOT_NUMBER_LIST");
            addHotNumber();
            if (!TextUtils.isEmpty(gameId)) {
                getData(gameId);
            } else {
                // With extras present but no game id there is nothing to load, so the screen
                // closes; with no extras at all it stays open with an empty list.
                finish();
            }
        }
    }

    /**
     * Adds one row per round, including round 0, with the round number as the item string; a
     * maximum of 3 gives rows "0" to "3", four rows in total.
     */
    private void getData(String gameId) {
        int totalRound = Integer.parseInt(String.valueOf(AppDatabase.getInstance().getGameRoundSpinDao().getMaxRoundCount(Integer.parseInt(gameId))));
        for (int i = 0; i <= totalRound; i++) {
            adapter.addItem(String.valueOf(i));
        }
    }

    private void initView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.game_detail);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        recyclerView = findViewById(R.id.recyclerView);
        tvNoData = findViewById(R.id.tv_no_data);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new PreviousGameRoundListAdapter(this, this);
        recyclerView.setEmptyMsgHolder(tvNoData);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        this.chipGroup=findViewById(R.id.chipGroup);
        addHotNumber();
    }

    /**
     * Adds one accent-coloured chip to chipGroup for each hot number; it never clears existing
     * chips, so each call appends more.
     */
    private void addHotNumber()
    {
        for (int i = 0; i < selectedHotNumber.size(); i++) {

            Chip chip=new Chip(this);
            chip.setChipBackgroundColorResource(R.color.colorAccent);
            chip.setText(String.valueOf(selectedHotNumber.get(i)));
            chip.setTextAppearance(this,R.style.chipviewStyle);
            chipGroup.addView(chip);
        }
    }

    @Override
    public void showEmptyDataView(int pos) {
        recyclerView.showEmptyDataView(getString(R.string.no_casino_available_please_add_casino_and_table_name));
    }

    @Override
    public void onRecyclerItemClick(View view, int position, String model) {
        Intent intent = new Intent(PreviousGameDetailActivity.this, RoundSpinListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("GAME_ID", gameId);
        // The row's item string is the round number, passed on as text under ROUND.
        bundle.putString("ROUND", model);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
