/*
 * Shows one row per recorded round of a single game, with that round's hot and cold numbers, and
 * opens the spin list for a round when it is tapped. onCreate reads the game id from the "GAME_ID"
 * extra and finishes when the id is empty. Otherwise it calls getData, which reads rounds 1
 * through the stored maximum from the database and replaces the adapter's items. The chip group is
 * filled from selectedHotNumber by addHotNumber, which is called from both initView and onCreate.
 */
package com.talridex.ui.Algorithem2.previous_game;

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
import com.talridex.database.model.algorithem2.GameRoundSpinAlgo2;
import com.talridex.model.algorithem2.Algo2PreviousRound;

import java.util.ArrayList;

public class Algo2PreviousGameDetailActivity extends BaseActivity implements BaseRecyclerListener<Algo2PreviousRound> {

    private static final String TAG = "PreviousGameActivity";
    private FilterRecyclerView recyclerView;
    private AppCompatTextView tvNoData;
    private Algo2PreviousGameRoundListAdapter adapter;
    /**
     * Starts empty and stays empty unless the extras supply "GAME_ID"; onRecyclerItemClick
     * forwards it unchanged.
     */
    String gameId = "";
    private ChipGroup chipGroup;
    private ArrayList<Integer> selectedHotNumber = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_algo2_previous_game_round_list);
        initView();
        // With no extras the screen stays open with an empty list; a null or empty id closes it,
        // since TextUtils.isEmpty covers both cases.
        if (getIntent() != null) {
            if (getIntent().getExtras() != null) {
                gameId = getIntent().getExtras().getString("GAME_ID");
                addHotNumber();
                if (!TextUtils.isEmpty(gameId)) {
                    getData(gameId);
                } else {
                    finish();
                }
            }
        }

    }

    /**
     * The id is parsed as an int for each query, so it must be numeric. Round i+1 is queried
     * because rounds are numbered from 1.
     */
    private void getData(String gameId) {
        ArrayList<Algo2PreviousRound> algo2PreviousRounds = new ArrayList<>();
        int maxRound = Integer.parseInt(String.valueOf(AppDatabase.getInstance().getGameRoundSpinAlgo2Dao().getMaxRoundCount(Integer.parseInt(gameId))));
        for (int i = 0; i < maxRound; i++) {
            int roundNo = i + 1;
            ArrayList<GameRoundSpinAlgo2> gameRoundSpinList = (ArrayList<GameRoundSpinAlgo2>) AppDatabase.getInstance().getGameRoundSpinAlgo2Dao().getGameRoundSpinAlgo2(roundNo, Integer.parseInt(gameId));
            // Rounds with no spin rows are skipped: for a maximum of 3 with no spins in round 2,
            // the list holds rows for rounds 1 and 3.
            if (gameRoundSpinList.size() > 0) {
                Algo2PreviousRound algo2PreviousRound = new Algo2PreviousRound();
                // The hot and cold lists come from the round's first spin only; later spins of the
                // same round are not read here.
                algo2PreviousRound.setColdNumberList(gameRoundSpinList.get(0).getColdNumberList());
                algo2PreviousRound.setHotNumberList(gameRoundSpinList.get(0).getHotNumberList());
                algo2PreviousRound.setRoundNo(roundNo);
                algo2PreviousRounds.add(algo2PreviousRound);
            }
        }
        adapter.removeAllItems();
        adapter.addItems(algo2PreviousRounds);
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
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(Algo2PreviousGameDetailActivity.this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new Algo2PreviousGameRoundListAdapter(Algo2PreviousGameDetailActivity.this, Algo2PreviousGameDetailActivity.this);
        recyclerView.setEmptyMsgHolder(tvNoData);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        this.chipGroup = findViewById(R.id.chipGroup);
        addHotNumber();

    }

    /**
     * Adds one accent-colored chip per entry of selectedHotNumber to chipGroup. It never clears
     * the group, so each call appends another full set of chips.
     */
    private void addHotNumber() {
        //Create a chip
        Chip chip;
        for (int i = 0; i < selectedHotNumber.size(); i++) {
            chip = new Chip(this);
            chip.setChipBackgroundColorResource(R.color.colorAccent);
            chip.setText(String.valueOf(selectedHotNumber.get(i)));
            chip.setTextAppearance(Algo2PreviousGameDetailActivity.this, R.style.chipviewStyle);
            chipGroup.addView(chip);

        }
    }

    @Override
    public void showEmptyDataView(int size) {
        // Ignores size and shows this fixed string in the empty holder.
        recyclerView.showEmptyDataView(getString(R.string.no_casino_available_please_add_casino_and_table_name));
    }

    @Override
    public void onRecyclerItemClick(View view, int position, Algo2PreviousRound model) {
        // The round number is sent as text under "ROUND", together with the same "GAME_ID"; the
        // position is not used.
        Intent intent = new Intent(Algo2PreviousGameDetailActivity.this, Algo2PreviousRoundSpinListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("GAME_ID", gameId);
        bundle.putString("ROUND", String.valueOf(model.getRoundNo()));
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
