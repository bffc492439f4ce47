/*
 * Lists every saved previous game with its win and loss totals, lets the user delete a game, and
 * opens a game's detail screen when a row is tapped. onCreate builds the toolbar, list and adapter
 * in initView before getData fills the adapter, because getData adds rows straight into that
 * adapter. getData scores each game by checking the spins of each stored round against the top-19
 * list computed for the round before. It writes the totals onto the model before adding the row.
 * Deleting goes through a confirmation dialog and then reruns getData to rebuild the whole list.
 */
package com.talridex.ui.previous_game;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;

import com.talridex.BaseActivity;
import com.talridex.R;
import com.talridex.customview.recyclerview.BaseRecyclerListener;
import com.talridex.customview.recyclerview.FilterRecyclerView;
import com.talridex.database.AppDatabase;
import com.talridex.database.model.GameRoundSpin;
import com.talridex.model.PreviousGameModel;
import com.talridex.model.TopGeneratedNumber;
import com.talridex.spinlogic.CalculationHelper;

import java.util.ArrayList;

public class PreviousGameActivity extends BaseActivity implements BaseRecyclerListener<PreviousGameModel> {
    private static final String TAG = "PreviousGameActivity";
    private FilterRecyclerView recyclerView;
    private AppCompatTextView tvNoData;
    private PreviousGameListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_previous_game);
        initView();
        getData();
    }

    /**
     * Rebuilds the list from scratch: the adapter is emptied first, so calling this again after a
     * delete does not duplicate rows.
     */
    private void getData() {
        adapter.removeAllItems();
        ArrayList<PreviousGameModel> previousGameModels = (ArrayList<PreviousGameModel>) AppDatabase.getInstance().getGameDao().getAllPreviousGame();
        Log.v(TAG, "getData: "+previousGameModels.size());
        for (int i = 0; i < previousGameModels.size(); i++) {
            int gameID = Integer.parseInt(previousGameModels.get(i).getGameId());
            // The DAO result goes through String.valueOf before parsing, so the round count
            // arrives here as a plain int.
            int maxRound = Integer.parseInt(String.valueOf(AppDatabase.getInstance().getGameRoundSpinDao().getMaxRoundCount(gameID)));
            int totalSpin = 0, totalWin = 0;
            // Rounds run from 1 to the maximum, so spins stored under round 0 never enter the
            // totals.
            for (int round = 1; round <= maxRound; round++) {
                ArrayList<GameRoundSpin> gameRoundSpinList = (ArrayList<GameRoundSpin>) AppDatabase.getInstance().getGameRoundSpinDao().getGameRoundSpin(round, gameID);
                // Round r is judged against the top-19 list computed for round r - 1, so each spin
                // is checked against the numbers listed before it was played; for round 1 that is
                // the list for round 0.
                ArrayList<TopGeneratedNumber> topGeneratedNumbers = CalculationHelper.getInstance().caclulateTop19(gameID, round - 1);
                ArrayList<Integer> topNumberList = new ArrayList<>();
                for (int j = 0; j < topGeneratedNumbers.size(); j++)
                    topNumberList.add(topGeneratedNumbers.get(j).getNumber());

                // Every spin counts toward totalSpin, and only those whose number is in the prior
                // round's top list count as wins; for example, 10 spins with 4 listed numbers give
                // 4 wins.
                for (int spinIndex = 0; spinIndex < gameRoundSpinList.size(); spinIndex++) {
                    totalSpin++;
                    if (topNumberList.contains(gameRoundSpinList.get(spinIndex).getNumber())) {
                        totalWin++;
                    }
                }
            }

            previousGameModels.get(i).setTotalSpin(totalSpin);
            previousGameModels.get(i).setTotalWin(totalWin);
            // Losses are derived rather than stored: with 10 spins and 4 wins this sets 6.
            previousGameModels.get(i).setTotalLoss(totalSpin - totalWin);
            adapter.addItem(previousGameModels.get(i));
        }
    }

    private void initView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.previous_game);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        recyclerView = findViewById(R.id.recyclerView);
        tvNoData = findViewById(R.id.tv_no_data);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new PreviousGameListAdapter(this, this);
        recyclerView.setEmptyMsgHolder(tvNoData);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showEmptyDataView(int pos) {
        recyclerView.showEmptyDataView(getString(R.string.no_previous_game_available));
    }

    @Override
    public void onRecyclerItemClick(View view, int position, PreviousGameModel model) {
        // The adapter sends both the delete icon and the whole row here, so the view id decides
        // the action: iv_delete asks for confirmation, and any other view opens the detail screen.
        switch (view.getId()) {
            case R.id.iv_delete:
                otherDialog(this, getString(R.string.delete_game_message), getString(R.string.yes), getString(R.string.no), new DismissListenerWithStatus() {
                    @Override
                    public void onDismissed(String status) {
                        // The dialog reports the label of the chosen button, so deletion runs only
                        // when that label matches the yes string, ignoring case.
                        if (status.equalsIgnoreCase(getString(R.string.yes))) {
                            deleteGameFromDb(model);
                        }
                    }
                });
                break;
            default:
                Intent intent = new Intent(PreviousGameActivity.this, PreviousGameDetailActivity.class);
                Bundle bundle = new Bundle();
                // These extra keys must match the ones PreviousGameDetailActivity reads in its
                // onCreate.
                bundle.putString("GAME_ID", model.getGameId());
                bundle.putSerializable("HOT_NUMBER_LIST", model.getHotNumberList());
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }

    /**
     * Parses the model's game id, deletes that game and reloads the list; a non-numeric id or a
     * database error is only printed, and the list stays as it was.
     */
    private void deleteGameFromDb(PreviousGameModel model) {
        try {
            AppDatabase.getInstance().getGameDao().deleteGameFromDb(Integer.parseInt(model.getGameId()));
            getData();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
