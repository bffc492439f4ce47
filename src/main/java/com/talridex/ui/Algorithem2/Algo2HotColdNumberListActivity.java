/*
 * Shows the latest cold and hot numbers of the current Algo2 game in a vertical list, loaded from
 * the database row whose id PreferenceUtils holds. Each stored number becomes a HotColdNumber
 * tagged 1 for cold or 2 for hot. The sort menu item cycles the list through three orderings built
 * by Const helpers, and an order label tracks the current one. The play button opens
 * Algo2AddSpinActivity. The back key does not close the screen but shows the end-session dialog.
 */
package com.talridex.ui.Algorithem2;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.talridex.BaseActivity;
import com.talridex.R;
import com.talridex.customview.recyclerview.BaseRecyclerListener;
import com.talridex.customview.recyclerview.FilterRecyclerView;
import com.talridex.database.AppDatabase;
import com.talridex.database.model.algorithem2.GameAlgo2;
import com.talridex.model.algorithem2.HotColdNumber;
import com.talridex.utils.Const;
import com.talridex.utils.PreferenceUtils;

import java.util.ArrayList;

public class Algo2HotColdNumberListActivity extends BaseActivity implements BaseRecyclerListener<HotColdNumber> {
    private FilterRecyclerView recyclerView;
    private Algo2HotColdNumberListAdapter adapter;
    private AppCompatTextView tvNoData;
    private AppCompatButton btnPlay;
    private AppCompatTextView tvOrderText;
    /**
     * Holds one of three states that the sort item cycles through: HIGHER_SCORE_ORDER to
     * ASCENDING_NUMBER_ORDER to DESCENDING_NUMBER_ORDER and back.
     */
    private String currentSortOrder = "HIGHER_SCORE_ORDER";
    /**
     * Built once in onCreate and passed to every sort helper, so each ordering starts from this
     * same list.
     */
    private ArrayList<HotColdNumber> hotColdNumberList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hot_cold_number_list);
        initView();
        // initView must run first because it creates the adapter and the order label that the next
        // lines use.
        setDataInAdapter();
        currentSortOrder = "HIGHER_SCORE_ORDER";
        tvOrderText.setText(getString(R.string.cold_and_hot_number));
        // The first display is the list as built, all cold entries followed by all hot ones, each
        // in stored order.
        adapter.setItems(hotColdNumberList);
    }

    private void setDataInAdapter() {
        // Assumes a game row exists for the stored game id. The screen is reached only after
        // createGameData has saved one.
        GameAlgo2 gameAlgo2 = AppDatabase.getInstance().getGameAlgo2Dao().getGameAlgo2Data(PreferenceUtils.getInstance().getGameId());
        hotColdNumberList.clear();
        for (int i = 0; i < gameAlgo2.getLatestColdNumberList().size(); i++) {
            HotColdNumber hotColdNumber = new HotColdNumber();
            hotColdNumber.setNumber(gameAlgo2.getLatestColdNumberList().get(i));
            // Type 1 marks cold and type 2 marks hot. The adapter prints "C" for 1 and "H" for
            // anything else.
            hotColdNumber.setNumberType(1);
            hotColdNumberList.add(hotColdNumber);
        }

        for (int i = 0; i < gameAlgo2.getLatestHotNumberList().size(); i++) {
            HotColdNumber hotColdNumber = new HotColdNumber();
            hotColdNumber.setNumber(gameAlgo2.getLatestHotNumberList().get(i));
            hotColdNumber.setNumberType(2);
            hotColdNumberList.add(hotColdNumber);
        }
    }

    private void initView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.cold_and_hot_numbers);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        recyclerView = findViewById(R.id.recyclerView);
        tvNoData = findViewById(R.id.tv_no_data);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new Algo2HotColdNumberListAdapter(this, this);
        // tvNoData is registered as the empty-message holder so that showEmptyDataView can put its
        // text there.
        recyclerView.setEmptyMsgHolder(tvNoData);
        recyclerView.setAdapter(adapter);
        tvOrderText = findViewById(R.id.tv_order_text);
        btnPlay = findViewById(R.id.btn_play);
        btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Algo2HotColdNumberListActivity.this, Algo2AddSpinActivity.class));
            }
        });
    }

    @Override
    public void onRecyclerItemClick(View itemView, int position, HotColdNumber data) {

    }

    @Override
    public void showEmptyDataView(int size) {
        recyclerView.showEmptyDataView(getString(R.string.no_score_available_please_add_your_score));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.algo_2_sort_top_number_menu, menu);
        MenuItem topNumber = menu.findItem(R.id.top_number);
        MenuItem sortingButton = menu.findItem(R.id.menu_sort);
        MenuItem endSession = menu.findItem(R.id.menu_end_session_algo_2);
        // Unlike the choose screens, top-number and sort are always shown here, while end-session
        // stays hidden and is reached through the back key instead.
        topNumber.setVisible(true);
        sortingButton.setVisible(true);
        endSession.setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_sort:
                // Each tap moves one state forward and refreshes the label and the items. For
                // example, three taps from the start land on HIGHER_SCORE_ORDER again, this time
                // ordered by Algo2SortIntoColdFirstOrder.
                if (currentSortOrder.equalsIgnoreCase("HIGHER_SCORE_ORDER")) {
                    currentSortOrder = "ASCENDING_NUMBER_ORDER";
                    tvOrderText.setText(getString(R.string.ascending_number_order));
                    adapter.setItems(Const.getInstance().Algo2sortIntoAscendingOrder(hotColdNumberList));
                } else if (currentSortOrder.equalsIgnoreCase("ASCENDING_NUMBER_ORDER")) {
                    currentSortOrder = "DESCENDING_NUMBER_ORDER";
                    tvOrderText.setText(getString(R.string.descending_number_order));
                    adapter.setItems(Const.getInstance().Algo2sortIntoDescendinOrder(hotColdNumberList));
                } else if (currentSortOrder.equalsIgnoreCase("DESCENDING_NUMBER_ORDER")) {
                    currentSortOrder = "HIGHER_SCORE_ORDER";
                    tvOrderText.setText(getString(R.string.cold_and_hot_number));
                    adapter.setItems(Const.getInstance().Algo2SortIntoColdFirstOrder(hotColdNumberList));
                }
                break;
            case R.id.top_number:
                Intent intent = new Intent(this, Algo2PreviousTopNumberActivity.class);
                startActivity(intent);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * super.onBackPressed is not called, so Back only opens the end-session dialog and never pops
     * this screen directly.
     */
    @Override
    public void onBackPressed() {
        endAlgo2SessionDialog();
    }

}
