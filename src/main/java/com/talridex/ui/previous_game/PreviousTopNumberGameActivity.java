/*
 * Shows the top-19 numbers computed for one game and round, with a toolbar menu that cycles the
 * list between score order, ascending number order and descending number order. onCreate reads
 * GAME_ID and ROUND from the intent and computes the list once into generatedTop19NumberArrayList.
 * It then shows that list in score order. Every later sort works on the same stored list.
 */
package com.talridex.ui.previous_game;

import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.talridex.BaseActivity;
import com.talridex.R;
import com.talridex.customview.recyclerview.BaseRecyclerListener;
import com.talridex.customview.recyclerview.FilterRecyclerView;
import com.talridex.model.TopGeneratedNumber;
import com.talridex.spinlogic.CalculationHelper;
import com.talridex.ui.PreviousTopNumberListAdapter;
import com.talridex.utils.Const;

import java.util.ArrayList;

public class PreviousTopNumberGameActivity extends BaseActivity implements BaseRecyclerListener<TopGeneratedNumber> {
    private AppCompatTextView tvNoData, tvOrderText;
    private PreviousTopNumberListAdapter adapter;
    private FilterRecyclerView recyclerView;
    /**
     * Holds one of three literal states that the sort menu cycles through; the checks below
     * compare them ignoring case.
     */
    private String currentSortOrder = "HIGHER_SCORE_ORDER"; // HIGHER_SCORE_ORDER, ASCENDING_NUMBER_ORDER, DESCENDING_NUMBER_ORDER
    /**
     * Keeps the computed numbers for re-sorting; getGameData replaces this reference rather than
     * refilling the list.
     */
    private ArrayList<TopGeneratedNumber> generatedTop19NumberArrayList = new ArrayList<>();
    private String gameId = "", round = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_previous_top_number);
        initView();
        if (getIntent() != null && getIntent().getExtras() != null) {
            gameId = getIntent().getExtras().getString("GAME_ID");
            round = getIntent().getExtras().getString("ROUND");
            getGameData();
        } else {
            // finish only schedules closing, so the lines below still run and hand an empty list
            // to the adapter.
            finish();
        }
        currentSortOrder = "HIGHER_SCORE_ORDER";
        tvOrderText.setText(getString(R.string.higher_count_order));
        // Gives the adapter the stored numbers in score order, so the first view matches the
        // score-order label set just above.
        adapter.setItems(Const.getInstance().sortIntoHigherScoreOrder(generatedTop19NumberArrayList));

    }

    private void getGameData() {
        generatedTop19NumberArrayList.clear();

        // Both extras are parsed as integers, so a missing or non-numeric value throws; the round
        // is passed to caclulateTop19 as given, whereas PreviousGameActivity asks for round r - 1
        // when scoring round r.
        generatedTop19NumberArrayList = CalculationHelper.getInstance().caclulateTop19(Integer.parseInt(gameId), Integer.parseInt(round));

        adapter.addItems(generatedTop19NumberArrayList);

    }

    private void initView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.top_numbers);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        recyclerView = findViewById(R.id.recyclerView);
        tvNoData = findViewById(R.id.tv_no_data);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new PreviousTopNumberListAdapter(this, this);
        recyclerView.setEmptyMsgHolder(tvNoData);
        recyclerView.setAdapter(adapter);
        this.tvOrderText = findViewById(R.id.tv_order_text);
        AppCompatButton btnPlay = findViewById(R.id.btn_play);
        // The play button from this layout is hidden on this screen.
        btnPlay.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyDataView(int pos) {
        recyclerView.showEmptyDataView(getString(R.string.no_score_available_please_add_your_score));
    }

    @Override
    public void onRecyclerItemClick(View view, int position, TopGeneratedNumber model) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.sort_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Each tap on the sort item moves one step round the cycle: score, ascending, descending, then
     * back to score. Each step updates the label and re-sorts the stored list. Any other item is
     * left to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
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
        return super.onOptionsItemSelected(item);
    }
}
