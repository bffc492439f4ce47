/*
 * Takes the table id and cold numbers chosen on the previous screen and asks for 3 or 4 hot
 * numbers. It joins the cold and hot numbers into one list and scores the table with
 * CalculationHelperAlgo2 against Const's wheelNumberArrayList. It then shows a play or don't-play
 * dialog whose message depends on whether the score is below 28.5. Choosing play calls
 * createGameData, which creates or updates the GameAlgo2 row, keeps the game id and round in
 * PreferenceUtils, and opens Algo2PreviousTopNumberActivity. Choosing don't play restarts
 * CasinoTableListActivity as a fresh task.
 */
package com.talridex.ui.Algorithem2;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.GridLayoutManager;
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
import com.talridex.helper.DateTimeUtil;
import com.talridex.model.CasinoWheelNumber;
import com.talridex.spinlogic.CalculationHelperAlgo2;
import com.talridex.ui.CasinoTableListActivity;
import com.talridex.utils.Const;
import com.talridex.utils.PreferenceUtils;

import java.util.ArrayList;

public class Algo2ChooseHotNumberActivity extends BaseActivity implements BaseRecyclerListener<CasinoWheelNumber> {
    private static final String TAG = "Algo2ChooseHotNumberAct";
    private FilterRecyclerView recyclerView;
    private Algo2CasinoWheelListAdapter adapter;
    private AppCompatButton btnNext;
    private int tableId;
    /**
     * Starts as an empty list, but it is replaced by whatever the intent holds under
     * "COLD_NUMBER_LIST" whenever the intent has extras.
     */
    private ArrayList<Integer> coldNumberList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_hot_number);
        initView();

        if (getIntent() != null && getIntent().getExtras() != null) {
            tableId = getIntent().getExtras().getInt("TABLE_ID", 0);
            // Bundle.getSerializable returns null for a missing key, so the empty default list
            // only survives when the intent has no extras at all.
            coldNumberList = (ArrayList<Integer>)getIntent().getExtras().getSerializable("COLD_NUMBER_LIST");
        }
    }

    private void initView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.choose_hot_number);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        recyclerView = findViewById(R.id.recyclerView);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new Algo2CasinoWheelListAdapter(this,this);
        recyclerView.setAdapter(adapter);
        for (int i = 0; i <= 36; i++) {
            CasinoWheelNumber casinoWheelNumber = new CasinoWheelNumber();
            casinoWheelNumber.setNumber(i);
            adapter.addItem(casinoWheelNumber);
        }

        btnNext = findViewById(R.id.btnNext);
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<Integer> listOfAllHotNumber = new ArrayList();
                for (int i = 0; i < adapter.getAllFilterItems().size(); i++) {
                    if (adapter.getAllFilterItems().get(i).isSelected()) {
                        listOfAllHotNumber.add(adapter.getAllFilterItems().get(i).getNumber());
                    }
                }

                // The result of the flag scan is discarded, and the list is refilled from
                // adapter.getSelectedNumber(), which decides the numbers and their order.
                listOfAllHotNumber.clear();

                for (int i = 0; i < adapter.getSelectedNumber().size(); i++) {
                    Log.v(TAG, "onClick: " + adapter.getSelectedNumber().get(i).getNumber());
                    listOfAllHotNumber.add(adapter.getSelectedNumber().get(i).getNumber());
                }

                // Only 3 or 4 hot numbers move on to scoring. Any other count shows the toast and
                // stays on this screen.
                if (listOfAllHotNumber.size() == 3  || listOfAllHotNumber.size() == 4) {
                    calculateTableRanking(listOfAllHotNumber);
                } else {
                    showToast(getString(R.string.please_select_four_hot_number_algo_2));
                }
            }
        });
    }

    @Override
    public void onRecyclerItemClick(View itemView, int position, CasinoWheelNumber data) {

    }

    @Override
    public void showEmptyDataView(int size) {

    }

    /**
     * Builds the scoring input as the cold numbers followed by the hot numbers. For example, 4
     * cold and 3 hot give a 7-element list.
     */
    private void calculateTableRanking(ArrayList<Integer> listOfAllHotNumber) {
        ArrayList<Integer> listOfAllColdAndHotNumbers = new ArrayList<>();
        listOfAllColdAndHotNumbers.addAll(coldNumberList);
        listOfAllColdAndHotNumbers.addAll(listOfAllHotNumber);
        float finalTableScore = CalculationHelperAlgo2.getInstance().calculateFinalTableScore(Const.getInstance().wheelNumberArrayList, listOfAllColdAndHotNumbers);
        // The threshold only chooses which message resource is used: play_dialog_message below
        // 28.5, play_dialog_message_ otherwise. Both dialogs show the score with one decimal in
        // the default locale. For example, 28.46 takes the lower branch yet displays "28.5".
        if(finalTableScore < 28.5){
            openPlayDialog(listOfAllHotNumber, String.format("%.1f", finalTableScore));
        } else {
            otherDialog(this, getString(R.string.play_dialog_message_, String.format("%.1f", finalTableScore)), getString(R.string.play), getString(R.string.dont_play), new DismissListenerWithStatus() {
                @Override
                public void onDismissed(String status) {
                    // Compares the dismiss status with the play label ignoring case. Any other
                    // status, including don't play, takes the else branch.
                    if (status.equalsIgnoreCase(getString(R.string.play))) {
                        createGameData(listOfAllHotNumber);
                    }else {
                        final Intent i = new Intent(Algo2ChooseHotNumberActivity.this,
                                CasinoTableListActivity.class);
                        // Together, CLEAR_TOP, CLEAR_TASK and NEW_TASK empty the back stack, so
                        // the table list becomes the only screen and Back cannot return into this
                        // flow.
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(i);
                    }
                }
            });
        }
    }

    /**
     * Same choice as the high-score branch of calculateTableRanking, with only the message
     * resource differing. Play stores the game, and anything else returns to a fresh table list.
     */
    private void openPlayDialog(final ArrayList<Integer> hotNumberList, final String tableScore) {

        otherDialog(this, getString(R.string.play_dialog_message, tableScore), getString(R.string.play), getString(R.string.dont_play), new DismissListenerWithStatus() {
            @Override
            public void onDismissed(String status) {
                if (status.equalsIgnoreCase(getString(R.string.play))) {
                    createGameData(hotNumberList);
                }else {
                    final Intent i = new Intent(Algo2ChooseHotNumberActivity.this,
                            CasinoTableListActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);
                }
            }
        });
    }

    /**
     * Does nothing but finish when no table id was received. Otherwise it saves the hot list from
     * this screen together with coldNumberList from the intent.
     */
    private void createGameData (final ArrayList<Integer> hotNumberList){

        if (tableId != 0) {
            // A stored game id of 0 means no session yet, so a new GameAlgo2 row is created with
            // the wheel sequence, table, both lists, a not-deleted flag of 0 and the start time.
            if (PreferenceUtils.getInstance().getGameId() == 0) {
                GameAlgo2 gameAlgo2 = new GameAlgo2();
                gameAlgo2.setWheelNumberSequenceList(Const.getInstance().wheelNumberArrayList);
                gameAlgo2.setCasinoTableId(tableId);
                gameAlgo2.setLatestHotNumberList(hotNumberList);
                gameAlgo2.setLatestColdNumberList(coldNumberList);
                gameAlgo2.setIsdeleted(0);
                gameAlgo2.setStartGameDateTime(DateTimeUtil.getInstance().getServerDateTimeFormat(System.currentTimeMillis()));
                long id = AppDatabase.getInstance().getGameAlgo2Dao().insertOrUpdate(gameAlgo2);
                // The row id from insertOrUpdate is a long and goes through String and
                // Integer.parseInt, which throws NumberFormatException for ids outside the int
                // range.
                PreferenceUtils.getInstance().setGameId(Integer.parseInt(String.valueOf(id)));
                // A new game always begins at round 1.
                PreferenceUtils.getInstance().setRound(1);
            } else {
                // An existing session gets its round raised by one first. Then its stored row is
                // loaded by game id and only the latest hot and cold lists are replaced, keeping
                // the table, sequence and start time.
                PreferenceUtils.getInstance().setRound(PreferenceUtils.getInstance().getRound() + 1);
                GameAlgo2 gameAlgo2 = AppDatabase.getInstance().getGameAlgo2Dao().getGameAlgo2Data(PreferenceUtils.getInstance().getGameId());
                gameAlgo2.setLatestHotNumberList(hotNumberList);
                gameAlgo2.setLatestColdNumberList(coldNumberList);
                AppDatabase.getInstance().getGameAlgo2Dao().insertOrUpdate(gameAlgo2);
            }

            Intent intent = new Intent(Algo2ChooseHotNumberActivity.this, Algo2PreviousTopNumberActivity.class);
            // Tells the top-number screen to show its play button, which it does not get when
            // opened from the menu.
            intent.putExtra("IS_PLAY_BUTTON_DISPLAY", true);
            startActivity(intent);
        }else {
            finish();
        }
    }

    /**
     * Same rule as the cold-number screen: sort stays hidden, and top-number and end-session show
     * only when a game id is stored.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.algo_2_sort_top_number_menu, menu);
        MenuItem topNumberItem = menu.findItem(R.id.top_number);
        MenuItem sortItem = menu.findItem(R.id.menu_sort);
        MenuItem endSession = menu.findItem(R.id.menu_end_session_algo_2);
        topNumberItem.setVisible(false);
        sortItem.setVisible(false);
        endSession.setVisible(false);
        if (PreferenceUtils.getInstance().getGameId() != 0) {
            endSession.setVisible(true);
            topNumberItem.setVisible(true);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.top_number) {
            Intent intent = new Intent(this, Algo2PreviousTopNumberActivity.class);
            startActivity(intent);
        }

        return super.onOptionsItemSelected(item);
    }
}
