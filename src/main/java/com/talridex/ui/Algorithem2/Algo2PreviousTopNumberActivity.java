/*
 * Displays the top numbers computed from the game's latest cold and hot lists, with a sort menu
 * and an optional play button. The launching intent's IS_PLAY_BUTTON_DISPLAY flag controls two
 * things together: whether the play button is visible, and whether pressing back opens the
 * end-session dialog instead of simply closing the screen. getGameData computes the numbers into a
 * field, and onCreate then shows them in ascending order. The play button opens the add-spin
 * screen without changing the round stored in preferences.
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
import com.talridex.spinlogic.CalculationHelperAlgo2;
import com.talridex.utils.Const;
import com.talridex.utils.PreferenceUtils;

import java.util.ArrayList;

public class Algo2PreviousTopNumberActivity extends BaseActivity implements BaseRecyclerListener<Integer> {

    private Algo2PreviousTopNumberListAdapter adapter;
    private FilterRecyclerView recyclerView;
    private AppCompatTextView tvNoData, tvOrderText;
    private String currentSortOrder = "HIGHER_SCORE_ORDER";
    private ArrayList<Integer> generatedTopNumberArrayList = new ArrayList<>();
    private AppCompatButton btnPlay;
    private Integer gameId = 0;
    /**
     * Defaults to false when the extra is absent, which hides the play button and lets the back
     * button behave normally.
     */
    boolean playButtonDisplayed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_previous_top_number);
        initView();
        if (getIntent() != null) {
            playButtonDisplayed = getIntent().getBooleanExtra("IS_PLAY_BUTTON_DISPLAY", false);
        }
        if (playButtonDisplayed) {
            btnPlay.setVisibility(View.VISIBLE);

        } else {
            btnPlay.setVisibility(View.GONE);
        }
        // Runs after initView because its result is given to the adapter, which initView creates.
        getGameData();

        currentSortOrder = "ASCENDING_NUMBER_ORDER";
        tvOrderText.setText(getString(R.string.ascending_number_order));
        // This is the only place the list is first filled; getGameData only fills the field and
        // does not touch the adapter.
        adapter.setItems(Const.getInstance().Algo2sortIntoAscendingOrderTopNuber(generatedTopNumberArrayList));
    }

    private void getGameData() {

        //Get New Top Generated Number
        GameAlgo2 game = AppDatabase.getInstance().getGameAlgo2Dao().getGameAlgo2Data(PreferenceUtils.getInstance().getGameId());
        ArrayList<Integer> latestIntegerArrayList = new ArrayList<>();
        latestIntegerArrayList.addAll(game.getLatestColdNumberList());
        latestIntegerArrayList.addAll(game.getLatestHotNumberList());

        // The list passed in holds cold numbers first and then hot numbers, the same order used by
        // the new-top-number screen.
        generatedTopNumberArrayList = CalculationHelperAlgo2.getInstance().getTopNumbers(game.getWheelNumberSequenceList(), latestIntegerArrayList);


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
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        adapter = new Algo2PreviousTopNumberListAdapter(this, this);
        recyclerView.setEmptyMsgHolder(tvNoData);
        recyclerView.setAdapter(adapter);

        tvOrderText = findViewById(R.id.tv_order_text);

        btnPlay = findViewById(R.id.btn_play);
        btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the next-round flow on the new-top-number screen, this launch leaves the
                // round in preferences unchanged.
                startActivity(new Intent(Algo2PreviousTopNumberActivity.this, Algo2AddSpinActivity.class));
            }
        });
    }

    @Override
    public void showEmptyDataView(int size) {
        recyclerView.showEmptyDataView(getString(R.string.no_score_available_please_add_your_score));
    }

    @Override
    public void onRecyclerItemClick(View view, int pos, Integer model) {

    }

    @Override
    public void onBackPressed() {
        // When the play button is shown, back asks whether to end the session instead of returning
        // to the previous screen.
        if (playButtonDisplayed) {
            endAlgo2SessionDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each sort tap switches between the two keys that onCreate set up; any other menu item
        // goes straight to the superclass.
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
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.algo_2_sort_top_number_menu, menu);
        MenuItem mGenerate = menu.findItem(R.id.top_number);
        MenuItem mSort = menu.findItem(R.id.menu_sort);
        MenuItem mEndSession = menu.findItem(R.id.menu_end_session_algo_2);

        mGenerate.setVisible(false);
        mSort.setVisible(true);
        mEndSession.setVisible(true);
        return super.onCreateOptionsMenu(menu);
    }
}
