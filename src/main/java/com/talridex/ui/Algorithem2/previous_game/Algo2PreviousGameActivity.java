/*
 * Lists the games returned by getAllPreviousGame with spin, win and loss totals, and lets the user
 * open or delete each one. onCreate builds the views and then starts LongOperation. Its
 * worker-thread step runs getDataNew, and its main-thread step hides the loader and swaps the
 * adapter contents. The totals are rebuilt from the stored round spins: a spin counts as a win
 * when its number is among the top numbers that CalculationHelperAlgo2 derives from the game's
 * wheel sequence and that spin's cold and hot numbers. After a confirmed delete, getData does the
 * same calculation on the calling thread and refills the adapter.
 */
package com.talridex.ui.Algorithem2.previous_game;

import android.content.Intent;
import android.os.AsyncTask;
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
import com.talridex.database.model.algorithem2.GameAlgo2;
import com.talridex.database.model.algorithem2.GameRoundSpinAlgo2;
import com.talridex.model.PreviousGameModel;
import com.talridex.spinlogic.CalculationHelperAlgo2;

import java.util.ArrayList;

/**
 * Serves as the listener for its own list adapter, so both row taps and delete-icon taps arrive in
 * onRecyclerItemClick.
 */
public class Algo2PreviousGameActivity extends BaseActivity implements BaseRecyclerListener<PreviousGameModel> {
    private static final String TAG = "PreviousGameActivity";
    private FilterRecyclerView recyclerView;
    private AppCompatTextView tvNoData;

    /**
     * Created in initView; showPreviousGames, getData and deleteGameFromDb all assume it already
     * exists.
     */
    private Algo2PreviousGameListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_previous_game);
        initView();
        // initView must run before this because showPreviousGames writes into the adapter that
        // initView creates; the loader shown here is hidden only in showPreviousGames.
        showLoading();
        new LongOperation().execute();

    }

    /**
     * Runs the database work of getDataNew on a background thread in doInBackground, then hands
     * the list to onPostExecute on the main thread, where views may be touched. The String params
     * are passed along but never read.
     */
    private class LongOperation extends AsyncTask<String, Void, ArrayList<PreviousGameModel>> {

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected ArrayList<PreviousGameModel> doInBackground(String... params) {
            // Load the previous games and their statistics off the UI thread
            return loadPreviousGames(params);
        }

        @Override
        protected void onPostExecute(ArrayList<PreviousGameModel> result) {
            showPreviousGames(result);
        }

        protected ArrayList<PreviousGameModel> loadPreviousGames(String... params) {
            return getDataNew();
        }

        /**
         * Clears before adding so the adapter shows exactly the freshly computed list instead of
         * appending to old rows.
         */
        protected void showPreviousGames(ArrayList<PreviousGameModel> result) {
            hideLoading();
            adapter.removeAllItems();
            adapter.addItems(result);
        }
    }

    /**
     * Builds a new list of the loaded games with their totals filled in; it only reads the
     * database and never touches the adapter, which is what lets it run in doInBackground.
     */
    private ArrayList<PreviousGameModel> getDataNew() {
        ArrayList<PreviousGameModel> previousGameModels = new ArrayList<>();
        ArrayList<PreviousGameModel> gameAlgo2List = (ArrayList<PreviousGameModel>) AppDatabase.getInstance().getGameAlgo2Dao().getAllPreviousGame();
        Log.v(TAG, "getData: " + gameAlgo2List.size());
        // For each game the id is parsed as an int, so it must be a numeric string or a
        // NumberFormatException is thrown. Then the highest round number is found and every spin
        // of rounds 1 through that number is walked.
        for (int i = 0; i < gameAlgo2List.size(); i++) {
            //Check Total Spin
            int gameId = Integer.parseInt(gameAlgo2List.get(i).getGameId());
            int maxRound = Integer.parseInt(String.valueOf(AppDatabase.getInstance().getGameRoundSpinAlgo2Dao().getMaxRoundCount(gameId)));
            //Check total winning loss
            int winningCount = 0;
            int lossCount = 0;
            // Rounds are queried as 1..maxRound; a round number with no stored spins yields an
            // empty list and adds nothing to either counter.
            for (int j = 1; j <= maxRound; j++) {
                int roundNo = j;
                ArrayList<GameRoundSpinAlgo2> gameRoundSpinlist = (ArrayList<GameRoundSpinAlgo2>) AppDatabase.getInstance().getGameRoundSpinAlgo2Dao().getGameRoundSpinAlgo2(roundNo, gameId);
                // Example: a round with three spins, two of whose numbers fall in their top lists,
                // adds 2 wins and 1 loss.
                for (int k = 0; k < gameRoundSpinlist.size(); k++) {
                    //Go back to wheel and count how many time number comes under Hot and Cold Number.
                    GameAlgo2 gameAlgo2 = AppDatabase.getInstance().getGameAlgo2Dao().getGameAlgo2Data(gameId);
                    // The wheel order comes from the game record, while the hot and cold numbers
                    // come from the individual spin record.
                    ArrayList<Integer> wheelNumberSequenceList = gameAlgo2.getWheelNumberSequenceList();
                    //add hot and cold number into filterSpecialNumberList
                    ArrayList<Integer> filterSpecialNumberList = new ArrayList<>();
                    // Cold numbers go in first, then hot numbers; both are taken from the current
                    // spin, so each spin is judged against its own hot and cold sets.
                    filterSpecialNumberList.addAll(gameRoundSpinlist.get(k).getColdNumberList());
                    filterSpecialNumberList.addAll(gameRoundSpinlist.get(k).getHotNumberList());

                    ArrayList<Integer> topNumberList = CalculationHelperAlgo2.getInstance().getTopNumbers(wheelNumberSequenceList, filterSpecialNumberList);
                    int spinNumber = gameRoundSpinlist.get(k).getNumber();

                    // contains compares the boxed spin number with equals, so only an exact match
                    // counts as a win; every spin lands in exactly one of the two counters.
                    if (topNumberList.contains(spinNumber)) {
                        winningCount++;
                    } else {
                        lossCount++;
                    }
                }
            }
            // The total is the sum of wins and losses, so the three figures always agree: 7 wins
            // and 3 losses give 10 spins. The setters change the loaded model objects, which are
            // then handed to the adapter.
            gameAlgo2List.get(i).setTotalSpin(winningCount + lossCount);
            gameAlgo2List.get(i).setTotalWin(winningCount);
            gameAlgo2List.get(i).setTotalLoss(lossCount);
            previousGameModels.add(gameAlgo2List.get(i));


        }
        return previousGameModels;
    }

    /**
     * Does the same calculation as getDataNew, but on whichever thread calls it (the main thread
     * after a delete). It clears the adapter first and adds each game as soon as its totals are
     * computed.
     */
    private void getData() {
        adapter.removeAllItems();
        ArrayList<PreviousGameModel> gameAlgo2List = (ArrayList<PreviousGameModel>) AppDatabase.getInstance().getGameAlgo2Dao().getAllPreviousGame();
        Log.v(TAG, "getData: " + gameAlgo2List.size());
        for (int i = 0; i < gameAlgo2List.size(); i++) {
            //Check Total Spin
            int gameId = Integer.parseInt(gameAlgo2List.get(i).getGameId());
            int maxRound = Integer.parseInt(String.valueOf(AppDatabase.getInstance().getGameRoundSpinAlgo2Dao().getMaxRoundCount(gameId)));
            //Check total winning loss
            int winningCount = 0;
            int lossCount = 0;
            for (int j = 1; j <= maxRound; j++) {
                int roundNo = j;
                ArrayList<GameRoundSpinAlgo2> gameRoundSpinlist = (ArrayList<GameRoundSpinAlgo2>) AppDatabase.getInstance().getGameRoundSpinAlgo2Dao().getGameRoundSpinAlgo2(roundNo, gameId);
                for (int k = 0; k < gameRoundSpinlist.size(); k++) {
                    //Go back to wheel and count how many time number comes under Hot and Cold Number.
                    GameAlgo2 gameAlgo2 = AppDatabase.getInstance().getGameAlgo2Dao().getGameAlgo2Data(gameId);
                    ArrayList<Integer> wheelNumberSequenceList = gameAlgo2.getWheelNumberSequenceList();
                    //add hot and cold number into filterSpecialNumberList
                    ArrayList<Integer> filterSpecialNumberList = new ArrayList<>();
                    filterSpecialNumberList.addAll(gameRoundSpinlist.get(k).getColdNumberList());
                    filterSpecialNumberList.addAll(gameRoundSpinlist.get(k).getHotNumberList());

                    ArrayList<Integer> topNumberList = CalculationHelperAlgo2.getInstance().getTopNumbers(wheelNumberSequenceList, filterSpecialNumberList);
                    int spinNumber = gameRoundSpinlist.get(k).getNumber();

                    if (topNumberList.contains(spinNumber)) {
                        winningCount++;
                    } else {
                        lossCount++;
                    }
                }
            }
            gameAlgo2List.get(i).setTotalSpin(winningCount + lossCount);
            gameAlgo2List.get(i).setTotalWin(winningCount);
            gameAlgo2List.get(i).setTotalLoss(lossCount);
            adapter.addItem(gameAlgo2List.get(i));
        }
    }

    @Override
    public void onRecyclerItemClick(View view, int position, final PreviousGameModel model) {
        // The delete icon is recognised by its view id; any other view, such as the whole row,
        // opens the detail screen.
        if (view.getId() == R.id.iv_delete) {
            otherDialog(Algo2PreviousGameActivity.this, getString(R.string.delete_game_message), getString(R.string.yes), getString(R.string.no), new DismissListenerWithStatus() {
                @Override
                public void onDismissed(String status) {
                    // The dialog reports the label of the pressed button, which is compared
                    // case-insensitively with the localized yes text. Any other status leaves the
                    // game in place.
                    if (status.equalsIgnoreCase(getString(R.string.yes))) {
                        deleteGameFromDb(model);
                    }
                }
            });
        } else {
            Intent intent = new Intent(Algo2PreviousGameActivity.this, Algo2PreviousGameDetailActivity.class);
            Bundle bundle = new Bundle();
            // The detail activity reads this same "GAME_ID" key and finishes when the value is
            // empty.
            bundle.putString("GAME_ID", model.getGameId());
            intent.putExtras(bundle);
            startActivity(intent);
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
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(Algo2PreviousGameActivity.this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new Algo2PreviousGameListAdapter(Algo2PreviousGameActivity.this, Algo2PreviousGameActivity.this);
        // tvNoData becomes the recycler's placeholder, and showEmptyDataView writes the
        // no-previous-game text into it.
        recyclerView.setEmptyMsgHolder(tvNoData);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void showEmptyDataView(int size) {
        // The size argument is ignored; the same message is shown whatever count is passed.
        recyclerView.showEmptyDataView(getString(R.string.no_previous_game_available));
    }

    private void deleteGameFromDb(PreviousGameModel model) {
        try {
            // A non-numeric id or a failing delete is caught below and only printed, and in that
            // case the list is not reloaded.
            int gameId = Integer.parseInt(model.getGameId());
            AppDatabase.getInstance().getGameAlgo2Dao().deleteGameAlgo2FromDb(gameId);
            // Rebuilds the whole list synchronously, so the removed game disappears and the
            // remaining totals are shown again.
            getData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
