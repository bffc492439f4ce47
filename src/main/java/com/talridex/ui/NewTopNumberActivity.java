/*
 * Shows the ranked top numbers for the current round of the active game, along with win and loss
 * totals. The game id and round come from PreferenceUtils. getGameData scores past spins against
 * CalculationHelper.caclulateTop19 rankings and loads the current ranking into the adapter, and
 * onCreate then replaces it with a score-sorted copy. The sort menu cycles through three orders
 * over the same stored list, and the next-round button opens AddSpinActivity.
 */
package com.talridex.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.talridex.BaseActivity;
import com.talridex.R;
import com.talridex.customview.recyclerview.BaseRecyclerListener;
import com.talridex.customview.recyclerview.FilterRecyclerView;
import com.talridex.database.AppDatabase;
import com.talridex.database.model.GameRoundSpin;
import com.talridex.model.TopGeneratedNumber;
import com.talridex.spinlogic.CalculationHelper;
import com.talridex.utils.Const;
import com.talridex.utils.PreferenceUtils;

import java.util.ArrayList;

public class NewTopNumberActivity extends BaseActivity implements View.OnClickListener, BaseRecyclerListener<TopGeneratedNumber> {

    private AppCompatTextView tvOrderText, tvNoData, tvWin, tvWinTotal, tvLossTotal, tvLoss;
    private AppCompatButton btnPlay, nextRound;
    private static final String TAG = "NewTopNumberActivity";

    ArrayList<TopGeneratedNumber> topNumberList = new ArrayList<>();
    private NewTopNumberListAdapter adapter;
    private FilterRecyclerView recyclerView;
    /**
     * Sort state for the menu toggle. The code here only ever sets it to HIGHER_SCORE_ORDER,
     * ASCENDING_NUMBER_ORDER or DESCENDING_NUMBER_ORDER.
     */
    private String currentSortOrder = "HIGHER_SCORE_ORDER";
    /**
     * The current round's ranking as returned by caclulateTop19. Every sort passes this list to a
     * Const sort method to produce the adapter items.
     */
    private ArrayList<TopGeneratedNumber> generatedTop19NumberArrayList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_top_numbers);
        initView();
        // getGameData must run before the sort below, because it fills
        // generatedTop19NumberArrayList. The rows it adds with addItems are then replaced by
        // setItems with the score-ordered list.
        getGameData();
        currentSortOrder = "HIGHER_SCORE_ORDER";
        tvOrderText.setText(getString(R.string.higher_count_order));
        adapter.setItems(Const.getInstance().sortIntoHigherScoreOrder(generatedTop19NumberArrayList));
    }

    private void initView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            // Enable the Up button
            getSupportActionBar().setTitle(R.string.top_numbers);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        recyclerView = findViewById(R.id.recyclerView);
        tvNoData = findViewById(R.id.tv_no_data);
        tvOrderText = findViewById(R.id.tv_order_text);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        adapter = new NewTopNumberListAdapter(this, this);
        // Gives the recycler the text view it uses for its empty message, the same message
        // showEmptyDataView sets.
        recyclerView.setEmptyMsgHolder(tvNoData);
        recyclerView.setAdapter(adapter);
        nextRound = findViewById(R.id.next_round);
        nextRound.setOnClickListener(this);
        tvWin = findViewById(R.id.tv_win);
        tvLoss = findViewById(R.id.tv_loss);
        tvWinTotal = findViewById(R.id.tv_win_total);
        tvLossTotal = findViewById(R.id.tv_loss_total);
    }

    private void getGameData() {

        int total = 0;
        int wins = 0;
        int currentWinCount = 0;

        // Rounds run from 1 to the saved current round. The ranking for round i is computed with i
        // - 1, so each round's spins are judged against the numbers ranked for the round before.
        for (int i = 1; i <= PreferenceUtils.getInstance().getRound(); i++) {

            ArrayList<GameRoundSpin> gameRoundSpinList = (ArrayList<GameRoundSpin>) AppDatabase
                    .getInstance().getGameRoundSpinDao()
                    .getGameRoundSpin(i, PreferenceUtils.getInstance().getGameId());
            ArrayList<TopGeneratedNumber> top19Numbers = CalculationHelper.getInstance()
                    .caclulateTop19(PreferenceUtils.getInstance().getGameId(), i - 1);
            ArrayList<Integer> top19Values = new ArrayList<>();

            for (int k = 0; k < top19Numbers.size(); k++) {
                top19Values.add(top19Numbers.get(k).getNumber());

            }

            for (int k = 0; k < gameRoundSpinList.size(); k++) {

                // Every spin adds to total, wins counts those in that round's ranking, and total -
                // wins gives the losses. Example: 3 rounds of 4 spins with 7 hits show 7 wins and
                // 5 losses.
                total++;
                if (top19Values.contains(gameRoundSpinList.get(k).getNumber())) {
                    wins++;
                    // Tallies current-round hits. This value is only logged; the current-round
                    // figures on screen come from the separate pass below.
                    if (i == PreferenceUtils.getInstance().getRound())
                        currentWinCount++;
                }
            }
        }
        Log.v(TAG, "getGameData: total " + total + ", total win : " + wins + ", total loss : " + (total - wins));
        Log.v(TAG, "getGameData: current  " + currentWinCount);

        tvWinTotal.setText(getString(R.string.total_wins, String.valueOf(wins)));
        tvLossTotal.setText(getString(R.string.total_losses, String.valueOf(total - wins)));


        // The current round is scored on its own against the ranking built with the previous round
        // number, which gives the per-round win and loss lines.
        ArrayList<GameRoundSpin> gameRoundSpinList = (ArrayList<GameRoundSpin>) AppDatabase
                .getInstance().getGameRoundSpinDao()
                .getGameRoundSpin(PreferenceUtils.getInstance().getRound(), PreferenceUtils.getInstance().getGameId());
        ArrayList<TopGeneratedNumber> top19Numbers = CalculationHelper.getInstance()
                .caclulateTop19(PreferenceUtils.getInstance().getGameId(), PreferenceUtils.getInstance().getRound() - 1);
        ArrayList<Integer> top19Values = new ArrayList<>();

        for (int k = 0; k < top19Numbers.size(); k++) {
            top19Values.add(top19Numbers.get(k).getNumber());
        }

        // Wins and losses of the current round
        int currnetWinCount = 0;
        for (int k = 0; k < gameRoundSpinList.size(); k++) {
            if (top19Values.contains(gameRoundSpinList.get(k).getNumber())) {
                currnetWinCount++;
            }
        }
        tvWin.setText(getString(R.string.current_wins, String.valueOf(currnetWinCount)));
        // Losses are the round's spin count minus its hits, so a round with no spins shows 0 and
        // 0.
        tvLoss.setText(getString(R.string.current_losses, String.valueOf(gameRoundSpinList.size() - currnetWinCount)));

        generatedTop19NumberArrayList.clear();
        // Unlike the scoring passes, this ranking is computed with the current round number itself
        // rather than round - 1. It becomes the list the screen displays and sorts.
        generatedTop19NumberArrayList = CalculationHelper.getInstance().caclulateTop19(PreferenceUtils.getInstance().getGameId(), PreferenceUtils.getInstance().getRound());
        adapter.addItems(generatedTop19NumberArrayList);

    }

    @Override
    public void showEmptyDataView(int type) {
        recyclerView.showEmptyDataView(getString(R.string.no_score_available_please_add_your_score));
    }

    @Override
    public void onRecyclerItemClick(View view, int position, TopGeneratedNumber item) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.end_session_and_sort_number_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Each tap advances one step, from higher score to ascending number, then descending
        // number, then back to higher score. Every step re-sorts the stored ranking and updates
        // the order label.
        if (id == R.id.menu_sort) {

            if (currentSortOrder.equalsIgnoreCase("HIGHER_SCORE_ORDER")) {
                currentSortOrder = "ASCENDING_NUMBER_ORDER";
                tvOrderText.setText(getString(R.string.ascending_number_order));
                adapter.setItems(Const.getInstance().sortIntoAscendingOrder(generatedTop19NumberArrayList));
            } else if (currentSortOrder.equalsIgnoreCase("ASCENDING_NUMBER_ORDER")) {
                currentSortOrder = "DESCENDING_NUMBER_ORDER";
                tvOrderText.setText(getString(R.string.descending_number_order));
                adapter.setItems(Const.getInstance().sortIntoDescendinOrder(generatedTop19NumberArrayList));
            } else if (currentSortOrder.equalsIgnoreCase("DESCENDING_NUMBER_ORDER")) {
                currentSortOrder = "HIGHER_SCORE_ORDER";
                tvOrderText.setText(getString(R.string.higher_count_order));
                adapter.setItems(Const.getInstance().sortIntoHigherScoreOrder(generatedTop19NumberArrayList));
            }
        }
        // Items other than the sort item fall through to the base class handling.
        return super.onOptionsItemSelected(item);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.next_round:
                // Opens the spin entry screen. This activity stays on the back stack, and its
                // totals are computed only in onCreate, so they are not refreshed on return.
                startActivity(new Intent(NewTopNumberActivity.this, AddSpinActivity.class));
                break;
        }
    }
}
