/*
 * Takes a game id and a round as string extras and parses them to ints for the algorithm-1 spin
 * query. It fills SpinListAdapter once, in onCreate. Nothing on this screen changes the data: row
 * taps do nothing, and the top-number menu item forwards the same two strings to
 * PreviousTopNumberGameActivity.
 */
package com.talridex.ui.previous_game;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.talridex.BaseActivity;
import com.talridex.R;
import com.talridex.customview.recyclerview.BaseRecyclerListener;
import com.talridex.customview.recyclerview.FilterRecyclerView;
import com.talridex.database.AppDatabase;
import com.talridex.database.model.GameRoundSpin;
import com.talridex.ui.SpinListAdapter;

import java.util.ArrayList;

/**
 * Lists the spins of one stored round of an algorithm-1 game, read-only. Both GAME_ID and ROUND
 * extras are required.
 */
public class RoundSpinListActivity extends BaseActivity implements BaseRecyclerListener<GameRoundSpin> {
    private SpinListAdapter adapter;
    private FilterRecyclerView recyclerView;
    private AppCompatTextView tvNoData;
    /**
     * Both values stay "" until the extras are read, and both are kept as text so they can be
     * passed on unchanged.
     */
    private String gameId = "";
    private String round = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_round_spin);
        // Must run first, because getData uses the adapter and the title needs the action bar.
        initView();
        if (getIntent() != null && getIntent().getExtras() != null) {
            gameId = getIntent().getExtras().getString("GAME_ID");
            round = getIntent().getExtras().getString("ROUND");
            // If either extra is missing or empty, the screen finishes, yet the title line below
            // still runs with whatever round was read.
            if (!TextUtils.isEmpty(gameId) && !TextUtils.isEmpty(round)) {
                getData();
            } else {
                finish();
            }
            getSupportActionBar().setTitle(getString(R.string.round_spin_title, round));
        }
    }

    private void getData() {
        // Both strings are parsed here, e.g. "2" and "15" query round 2 of game 15.
        ArrayList<GameRoundSpin> gameRoundSpins = (ArrayList<GameRoundSpin>) AppDatabase.getInstance().getGameRoundSpinDao().getGameRoundSpin(Integer.parseInt(round), Integer.parseInt(gameId));
        // Clears the list first, so a second call would not duplicate rows.
        adapter.removeAllItems();
        adapter.addItems(gameRoundSpins);
    }

    private void initView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        recyclerView = findViewById(R.id.recyclerView);
        tvNoData = findViewById(R.id.tv_no_data);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new SpinListAdapter(this, this);
        recyclerView.setEmptyMsgHolder(tvNoData);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRecyclerItemClick(View v, int position, GameRoundSpin gameRoundSpin) {

    }

    @Override
    public void showEmptyDataView(int dataCount) {
        // Shows the same no-score text as the spin entry screen.
        recyclerView.showEmptyDataView(getString(R.string.no_score_available_please_add_your_score));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.end_session_and_top_number_menu, menu);
        // End session is hidden here; the menu's other items keep their default visibility.
        menu.findItem(R.id.menu_end_session).setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.top_number) {
            // Passes both strings on under the same keys this screen reads.
            Intent intent = new Intent(RoundSpinListActivity.this, PreviousTopNumberGameActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("GAME_ID", gameId);
            bundle.putString("ROUND", round);
            intent.putExtras(bundle);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }
}
