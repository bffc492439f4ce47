/*
 * Shows the top generated numbers that CalculationHelper computes for the saved game and a round
 * index, in a list whose order the toolbar sort action cycles through. onCreate builds the views
 * first. It then reads the IS_FROM extra, which decides both the play button's visibility and
 * which round to load, and finally loads the data and shows it in higher-score order. The loaded
 * list is kept in a field so each sort reorders the same data, and currentSortOrder records which
 * order is on screen.
 */
package com.talridex.ui;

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
import com.talridex.model.TopGeneratedNumber;
import com.talridex.spinlogic.CalculationHelper;
import com.talridex.utils.Const;
import com.talridex.utils.PreferenceUtils;

import java.util.ArrayList;

public class PreviousTopNumberActivity extends BaseActivity implements BaseRecyclerListener<TopGeneratedNumber> {

    private FilterRecyclerView recyclerView;
    private AppCompatTextView tvNoData,tvOrderText;
    private AppCompatButton btnPlay;
    private PreviousTopNumberListAdapter adapter;
    /**
     * This is one of three string keys that onOptionsItemSelected compares case-insensitively; any
     * other value leaves the sort action doing nothing.
     */
    private String currentSortOrder = "HIGHER_SCORE_ORDER";
    private ArrayList<TopGeneratedNumber> generatedTop19NumberArrayList = new ArrayList<TopGeneratedNumber>();
    /**
     * This flag is set in onCreate before getGameData runs, because it selects both the round that
     * is loaded and whether the play button shows.
     */
    private boolean isFromInitialSpin = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_previous_top_number);
        // This call must come first: the block below touches btnPlay, and getGameData adds to the
        // adapter, and both are created in initView.
        initView();
        if(getIntent()!=null && getIntent().hasExtra("IS_FROM")){
            // Only the value INITIAL_SPIN, in any letter case, enables the play button; a missing
            // extra or any other value hides it.
            if(getIntent().getStringExtra("IS_FROM").equalsIgnoreCase("INITIAL_SPIN")){
                isFromInitialSpin = true;
                btnPlay.setVisibility(View.VISIBLE);
            }else{
                isFromInitialSpin = false;
                btnPlay.setVisibility(View.GONE);
            }
        }else{
            isFromInitialSpin = false;
            btnPlay.setVisibility(View.GONE);
        }

        getGameData();
        currentSortOrder = "HIGHER_SCORE_ORDER";
        tvOrderText.setText(getString(R.string.higher_count_order));
        // The list is put into higher-score order here so that the label and the list match
        // currentSortOrder at start.
        adapter.setItems(Const.getInstance().sortIntoHigherScoreOrder(generatedTop19NumberArrayList));


    }

    private void getGameData() {

        // Coming from the initial spin uses the stored round; otherwise the one before it is used.
        // For example, a stored round of 3 loads round 3 or round 2 respectively.
        int idex = 0;
        if(isFromInitialSpin){
            idex = PreferenceUtils.getInstance().getRound();
        }else{
            idex = PreferenceUtils.getInstance().getRound() - 1 ;
        }

        generatedTop19NumberArrayList.clear();
        generatedTop19NumberArrayList = CalculationHelper.getInstance().caclulateTop19(PreferenceUtils.getInstance().getGameId(),
                idex);

        adapter.addItems(generatedTop19NumberArrayList);

    }

    private void initView() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.top_numbers);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        recyclerView = (FilterRecyclerView) findViewById(R.id.recyclerView);
        tvNoData = (AppCompatTextView) findViewById(R.id.tv_no_data);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new PreviousTopNumberListAdapter(this,this);

        recyclerView.setEmptyMsgHolder(tvNoData);
        recyclerView.setAdapter(adapter);
        tvOrderText = (AppCompatTextView) findViewById(R.id.tv_order_text);
        btnPlay = (AppCompatButton) findViewById(R.id.btn_play);
        btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // AddSpinActivity is started on top of this screen; this activity is not finished
                // here.
                startActivity(new Intent(PreviousTopNumberActivity.this, AddSpinActivity.class));
            }
        });
    }

    @Override
    public void showEmptyDataView(int emptyType) {

        // emptyType is not consulted, so every empty case shows the same prompt to add a score.
        recyclerView.showEmptyDataView(getString(R.string.no_score_available_please_add_your_score));

    }

    @Override
    public void onRecyclerItemClick(View view, int position, TopGeneratedNumber item) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.sort_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // cycle: higher score -> ascending number -> descending number -> higher score
        if (item.getItemId() == R.id.menu_sort) {
            // Each branch advances the key, updates the label and re-sorts the field list, so the
            // label names the order being shown.
            if (currentSortOrder.equalsIgnoreCase("HIGHER_SCORE_ORDER")) {
                currentSortOrder = "ASCENDING_NUMBER_ORDER";
                tvOrderText.setText(getString(R.string.ascending_number_order));
                adapter.setItems(Const.getInstance().sortIntoAscendingOrder(generatedTop19NumberArrayList));
            } else if (currentSortOrder.equalsIgnoreCase("ASCENDING_NUMBER_ORDER")){
                currentSortOrder = "DESCENDING_NUMBER_ORDER";
                tvOrderText.setText(getString(R.string.descending_number_order));
                adapter.setItems(Const.getInstance().sortIntoDescendinOrder(generatedTop19NumberArrayList));
            }else if(currentSortOrder.equalsIgnoreCase("DESCENDING_NUMBER_ORDER")){
                currentSortOrder = "HIGHER_SCORE_ORDER";
                tvOrderText.setText(getString(R.string.higher_count_order));
                adapter.setItems(Const.getInstance().sortIntoHigherScoreOrder(generatedTop19NumberArrayList));
            }
        }
        // The superclass result is returned for every item, including the sort action that was
        // handled above.
        return super.onOptionsItemSelected(item);

    }
}
