/*
 * Shows the current top numbers for the active game and also reports how often past spins landed
 * in the top numbers. onCreate loads the game record, then getData scores every stored spin of the
 * game and then only the spins of the current round, and finally computes the new top numbers from
 * the game's latest cold and hot lists. For each spin, that spin's own cold and hot lists are
 * passed with the wheel sequence to CalculationHelperAlgo2, and the spin counts as a win when its
 * number is in the result. The sort menu switches the list between ascending and descending order,
 * and the next-round button uses the stored spin count to choose between a new cold/hot selection
 * and the add-spin screen.
 */
package com.talridex.ui.Algorithem2;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.talridex.BaseActivity;
import com.talridex.R;
import com.talridex.customview.recyclerview.BaseRecyclerListener;
import com.talridex.customview.recyclerview.FilterRecyclerView;
import com.talridex.database.AppDatabase;
import com.talridex.database.model.algorithem2.GameAlgo2;
import com.talridex.database.model.algorithem2.GameRoundSpinAlgo2;
import com.talridex.model.TopGeneratedNumber;
import com.talridex.spinlogic.CalculationHelperAlgo2;
import com.talridex.utils.Const;
import com.talridex.utils.PreferenceUtils;

import java.util.ArrayList;

public class Algo2NewTopNumberActivity extends BaseActivity implements View.OnClickListener, BaseRecyclerListener<Integer> {

    private static final String TAG = "NewTopNumberActivity";
    private Algo2NewTopNumberListAdapter adapter;
    private FilterRecyclerView recyclerView;
    private AppCompatTextView tvNoData, tvOrderText;
    /**
     * Holds one of two order keys that the sort menu switches between; onCreate replaces the
     * initial value with the ascending key before the menu can be used.
     */
    private String currentSortOrder = "HIGHER_SCORE_ORDER";
    /**
     * Top numbers as CalculationHelperAlgo2 returned them; both sort orders are built from this
     * list, so it is kept apart from what the adapter shows.
     */
    private ArrayList<Integer> generatedTopNumberArrayList = new ArrayList<>();
    private AppCompatButton btnPlay, nextRound;
    private AppCompatTextView tvWin, tvLoss, tvWinTotal, tvLossTotal;

    ArrayList<TopGeneratedNumber> topGeneratedNumbers = new ArrayList<>();
    /**
     * Set by getData when onCreate runs; onClick reads it to decide whether the 30-spin prompt
     * appears.
     */
    int spinCount = 0;
    /**
     * Shared by getData and openDialog; it must be loaded before getData runs, because getData
     * reads its wheel sequence and its latest lists.
     */
    GameAlgo2 game ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_top_numbers);
        initView();
        // The game id comes from shared preferences, so this screen shows whichever game was
        // stored there most recently.
        game = AppDatabase.getInstance().getGameAlgo2Dao().getGameAlgo2Data(PreferenceUtils.getInstance().getGameId());
        getData();
        currentSortOrder = "ASCENDING_NUMBER_ORDER";
        tvOrderText.setText(getString(R.string.ascending_number_order));
        // getData has already added the unsorted list to the adapter; setItems replaces it so the
        // first thing shown is the ascending order.
        adapter.setItems(Const.getInstance().Algo2sortIntoAscendingOrderTopNuber(generatedTopNumberArrayList));

    }

    private void initView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.top_numbers);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }


        ///Recycler View
        recyclerView = findViewById(R.id.recyclerView);
        tvNoData = findViewById(R.id.tv_no_data);
        tvOrderText = findViewById(R.id.tv_order_text);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        adapter = new Algo2NewTopNumberListAdapter(this, this);
        recyclerView.setEmptyMsgHolder(tvNoData);
        recyclerView.setAdapter(adapter);

        nextRound= findViewById(R.id.next_round);
        nextRound.setOnClickListener(this);
        tvWin= findViewById(R.id.tv_win);
        tvLoss= findViewById(R.id.tv_loss);
        tvWinTotal = findViewById(R.id.tv_win_total);
        tvLossTotal= findViewById(R.id.tv_loss_total);
    }


    /**
     * Runs three passes in turn: totals over all spins of the game, totals over the spins of the
     * current round only, and the new top numbers for the list.
     */
    private void getData() {
        //Count wins and losses over all spins of the game
        spinCount =0;
        ArrayList<GameRoundSpinAlgo2> roundList = (ArrayList<GameRoundSpinAlgo2>) AppDatabase.getInstance().getGameRoundSpinAlgo2Dao()
                .getGameRoundSpinAlgo2FromGameId(PreferenceUtils.getInstance().getGameId());


        int NoOfTotalWins = 0;
        int NoOfTotalLoss = 0;
        // Each spin adds one to spinCount, so after the loop spinCount equals roundList.size().
        for (int i = 0; i < roundList.size(); i++) {
            spinCount += 1;
            ArrayList<Integer> latestIntegerArrayList = new ArrayList<>();
            latestIntegerArrayList.addAll(roundList.get(i).getColdNumberList());
            latestIntegerArrayList.addAll(roundList.get(i).getHotNumberList());

            // The top numbers are rebuilt from the cold and hot numbers stored with this spin, not
            // from the game's latest lists, so each spin is judged against the numbers in effect
            // when it was made.
            ArrayList<Integer> topNumberArrayList = CalculationHelperAlgo2.getInstance().getTopNumbers(game.getWheelNumberSequenceList(), latestIntegerArrayList);

            if (topNumberArrayList.contains(roundList.get(i).getNumber())) {
                NoOfTotalWins += 1;
            } else {
                NoOfTotalLoss = NoOfTotalLoss + 1;
            }
        }

        Log.v(TAG, "getGameData: total " + spinCount + ", total win : " + NoOfTotalWins + ", total loss : " + NoOfTotalLoss);
        Log.v(TAG, "getGameData: current  " + 0);

        tvWinTotal.setText(getString(R.string.total_wins, String.valueOf(NoOfTotalWins)));
        // Because every spin is either a win or a loss, spinCount minus wins equals the loss
        // count; for example, 12 spins with 5 wins shows 7 losses.
        tvLossTotal.setText(getString(R.string.total_losses, String.valueOf(spinCount - NoOfTotalWins)));


        // Only the spins recorded for the round number in preferences are loaded, so these counts
        // restart each time openNewAddSpin advances the round.
        ArrayList<GameRoundSpinAlgo2> currentRoundList = (ArrayList<GameRoundSpinAlgo2>) AppDatabase.getInstance().getGameRoundSpinAlgo2Dao()
                .getGameRoundSpinAlgo2(PreferenceUtils.getInstance().getRound(), PreferenceUtils.getInstance().getGameId());

        int totalWin = 0;
        int totalLoss = 0;
        for (int i = 0; i < currentRoundList.size(); i++) {
            ArrayList<Integer> latestIntegerArrayList = new ArrayList<>();
            latestIntegerArrayList.addAll(currentRoundList.get(i).getColdNumberList());
            latestIntegerArrayList.addAll(currentRoundList.get(i).getHotNumberList());

            ArrayList<Integer> topNumberArrayList = CalculationHelperAlgo2.getInstance().getTopNumbers(game.getWheelNumberSequenceList(), latestIntegerArrayList);

            if (topNumberArrayList.contains(currentRoundList.get(i).getNumber())) {
                totalWin += 1;
            } else {
                totalLoss += 1;
            }
        }
        tvWin.setText(getString(R.string.current_wins, String.valueOf(totalWin)));
        tvLoss.setText(getString(R.string.current_losses, String.valueOf(totalLoss)));

        //Get New Top Generated Number
        ArrayList<Integer> latestIntegerArrayList = new ArrayList<>();
        // Cold numbers come first and hot numbers after them, which is the same order used for
        // each stored spin above.
        latestIntegerArrayList.addAll(game.getLatestColdNumberList());
        latestIntegerArrayList.addAll(game.getLatestHotNumberList());

        generatedTopNumberArrayList = CalculationHelperAlgo2.getInstance().getTopNumbers(game.getWheelNumberSequenceList(), latestIntegerArrayList);
        // Added unsorted here; onCreate then replaces the adapter contents with the sorted
        // version.
        adapter.addItems(generatedTopNumberArrayList);
    }

    @Override
    public void showEmptyDataView(int size) {
        recyclerView.showEmptyDataView(getString(R.string.no_score_available_please_add_your_score));
    }

    @Override
    public void onRecyclerItemClick(View view, int pos, Integer model) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.algo_2_sort_top_number_menu, menu);
        MenuItem mGenerate = menu.findItem(R.id.top_number);
        MenuItem mSort = menu.findItem(R.id.menu_sort);
        MenuItem mEndSession = menu.findItem(R.id.menu_end_session_algo_2);
        // The generate item is hidden because the numbers are already generated; sort and
        // end-session remain available.
        mGenerate.setVisible(false);
        mSort.setVisible(true);
        mEndSession.setVisible(true);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each tap switches between ascending and descending; if the key held any other value, the
        // tap would change nothing.
        if (item.getItemId() == R.id.menu_sort) {
            if (currentSortOrder.equalsIgnoreCase("DESCENDING_NUMBER_ORDER")) {
                currentSortOrder = "ASCENDING_NUMBER_ORDER";
                tvOrderText.setText(getString(R.string.ascending_number_order));
                adapter.setItems(Const.getInstance().Algo2sortIntoAscendingOrderTopNuber(generatedTopNumberArrayList));
            } else if (currentSortOrder.equalsIgnoreCase("ASCENDING_NUMBER_ORDER")) {
                currentSortOrder = "DESCENDING_NUMBER_ORDER";
                tvOrderText.setText(getString(R.string.descending_number_order));
                adapter.setItems(Const.getInstance().Algo2sortIntoDescendinOrderTopNumber(generatedTopNumberArrayList));
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.next_round:
                // With 30 or 60 spins recorded, or none at all, the user is asked about choosing
                // new cold and hot numbers; with 31 spins the add-spin screen opens directly.
                if(spinCount%30==0){
                    openDialog();
                }else {
                    openNewAddSpin();
                }
        }
    }

    private void openNewAddSpin(){
        // The round is advanced before the add-spin screen opens, so spins entered there belong to
        // a new round and the current-round counts start from zero.
        PreferenceUtils.getInstance().setRound(PreferenceUtils.getInstance().getRound()+1);
        Intent spinIntent = new Intent(Algo2NewTopNumberActivity.this, Algo2AddSpinActivity.class);
        startActivity(spinIntent);
    }

    private void openDialog(){

        otherDialog(this, getString(R.string.new_cold_and_hot_number_message), getString(R.string.yes), getString(R.string.no), new DismissListenerWithStatus() {
            @Override
            public void onDismissed(String status) {
                // Only a dismissal status equal to the localized "no" text skips to adding a spin;
                // every other status leads to choosing new cold numbers.
                if(status.equalsIgnoreCase(getString(R.string.no))){
                    openNewAddSpin();
                }else{
                    Intent intent = new Intent(Algo2NewTopNumberActivity.this, Algo2ChooseColdNumberActivity.class);
                    Bundle bundle = new Bundle();
                    // The game's casino table id is passed under the TABLE_ID key so the
                    // cold-number screen works with the same table.
                    bundle.putInt("TABLE_ID", game.getCasinoTableId());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
    }
}
