/*
 * Computes the top numbers for a game and lists them, letting the user flip the order between
 * ascending and descending. The inputs are the game's stored wheel number sequence and the cold
 * and hot numbers handed in by the caller. onCreate builds the views, then reads the extras and
 * asks CalculationHelperAlgo2 for the numbers once. Each sort-menu press re-sorts that same
 * computed list rather than the list on screen. The play button opens the spin entry screen.
 */
package com.talridex.ui.Algorithem2.previous_game;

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
import com.talridex.ui.AddSpinActivity;
import com.talridex.ui.Algorithem2.Algo2PreviousTopNumberListAdapter;
import com.talridex.utils.Const;

import java.util.ArrayList;

public class Algo2TopNumberActivity extends BaseActivity implements BaseRecyclerListener<Integer> {
    private Algo2PreviousTopNumberListAdapter adapter;
    private FilterRecyclerView recyclerView;
    private AppCompatTextView tvNoData, tvOrderText;
    /**
     * This field holds the sort key used by the menu handler. onCreate replaces the starting value
     * with the ascending key, so the first press of sort switches the list to descending.
     */
    private String currentSortOrder = "HIGHER_SCORE_ORDER";
    /**
     * Set once in getGameData and not changed afterwards; each sort builds its order from this
     * list.
     */
    private ArrayList<Integer> generatedTopNumberArrayList = new ArrayList<>();
    private AppCompatButton btnPlay;
    private Integer gameId = 0;
    private ArrayList<Integer> coldNumberList = new ArrayList<>();
    private ArrayList<Integer> hotNumberList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_previous_top_number);
        initView();
        // Without extras the screen finishes, but the rest of onCreate still runs and sorts the
        // empty initial list.
        if (getIntent() != null && getIntent().getExtras() != null) {
            getGameData();
        }else {
            finish();
        }
        currentSortOrder = "ASCENDING_NUMBER_ORDER";
        tvOrderText.setText(getString(R.string.ascending_number_order));
        adapter.setItems(Const.getInstance().Algo2sortIntoAscendingOrderTopNuber(generatedTopNumberArrayList));
    }

    private void getGameData() {
        // Both lists must be present in the extras, because addAll below fails on a null list.
        coldNumberList = (ArrayList<Integer>) getIntent().getExtras().getSerializable("COLD_NUMBER_LIST");
        hotNumberList = (ArrayList<Integer>) getIntent().getExtras().getSerializable("HOT_NUMBER_LIST");
        String gameId = getIntent().getExtras().getString("GAME_ID");
        // GAME_ID must be integer text naming a stored game, since that game's wheel sequence is
        // read straight away.
        GameAlgo2 gameAlgo2 = AppDatabase.getInstance().getGameAlgo2Dao().getGameAlgo2Data(Integer.parseInt(gameId));
        ArrayList<Integer> hotColdNumberList = new ArrayList<>();
        // Cold numbers go in first and hot ones after, into one list; a number found in both is
        // kept twice.
        hotColdNumberList.addAll(coldNumberList);
        hotColdNumberList.addAll(hotNumberList);
        generatedTopNumberArrayList = CalculationHelperAlgo2.getInstance().getTopNumbers(gameAlgo2.getWheelNumberSequenceList(), hotColdNumberList);
    }


    /**
     * Initialize xml views.
     */
    private void initView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.top_numbers);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        recyclerView = findViewById(R.id.recyclerView);
        tvNoData = findViewById(R.id.tv_no_data);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new Algo2PreviousTopNumberListAdapter(this, this);
        recyclerView.setEmptyMsgHolder(tvNoData);
        recyclerView.setAdapter(adapter);
        tvOrderText = findViewById(R.id.tv_order_text);
        btnPlay = findViewById(R.id.btn_play);
        // Opens the spin entry screen with no extras, so no data about this game is passed on.
        btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Algo2TopNumberActivity.this, AddSpinActivity.class));
            }
        });
    }


    @Override
    public void onRecyclerItemClick(View v, int position, Integer topNumber) {

    }

    @Override
    public void showEmptyDataView(int dataCount) {
        recyclerView.showEmptyDataView(getString(R.string.no_score_available_please_add_your_score));
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int menuItemId = item.getItemId();
        if (menuItemId == R.id.menu_sort) {
            // Swaps between the two orders, and any other key leaves the list as it is. After
            // onCreate the key is ascending, so one press shows descending and a second press
            // shows ascending again.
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
        MenuItem top_number_hot_numbers = menu.findItem(R.id.top_number);
        MenuItem menu_sort = menu.findItem(R.id.menu_sort);
        MenuItem end_session = menu.findItem(R.id.menu_end_session_algo_2);
        // This is the same menu resource as on the round spin list, with the opposite visibility:
        // only the sort item is shown here.
        top_number_hot_numbers.setVisible(false);
        menu_sort.setVisible(true);
        end_session.setVisible(false);
        return super.onCreateOptionsMenu(menu);

    }


}
