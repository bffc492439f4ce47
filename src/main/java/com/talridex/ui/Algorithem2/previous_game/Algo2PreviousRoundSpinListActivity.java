/*
 * Shows the spins stored for one round of one game, read from the local database when the screen
 * opens, and lets the user open the top-number screen for that round. onCreate builds the views
 * and the adapter first, then reads the GAME_ID and ROUND extras and loads the rows. The adapter
 * is the state that the menu handler reads later. The hot and cold lists handed on come from the
 * first listed spin, and the game id is passed on as the string it arrived as.
 */
package com.talridex.ui.Algorithem2.previous_game;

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
import com.talridex.database.model.algorithem2.GameRoundSpinAlgo2;

import java.util.ArrayList;

public class Algo2PreviousRoundSpinListActivity extends BaseActivity implements BaseRecyclerListener<GameRoundSpinAlgo2> {
    private Algo2PreviousRoundSpinListAdapter adapter;
    private FilterRecyclerView recyclerView;
    private AppCompatTextView tvNoData;
    /**
     * Both stay as the strings taken from the extras; getData parses them, so they must hold
     * integer text.
     */
    private String gameId = "";
    private String round="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_round_spin);
        initView();
        if (getIntent() != null && getIntent().getExtras() != null) {
            gameId = getIntent().getExtras().getString("GAME_ID");
            round=getIntent().getExtras().getString("ROUND");
            // If either extra is missing or empty, the screen closes instead of querying with
            // values that cannot be parsed.
            if (!TextUtils.isEmpty(gameId) && !TextUtils.isEmpty(round)) {
                getData();
            } else {
                finish();
            }
            // The title is set again here because initView ran before round was read, when it was
            // still the empty string.
            getSupportActionBar().setTitle(getString(R.string.round_spin_title,round));
        }

    }

    private void getData() {
       // Integer.parseInt throws NumberFormatException on non-numeric extras, and the cast needs
       // the DAO result to be an ArrayList at runtime. The round is passed first, then the game
       // id.
       ArrayList<GameRoundSpinAlgo2>gameRoundSpinAlgo2List= (ArrayList<GameRoundSpinAlgo2>) AppDatabase.getInstance().getGameRoundSpinAlgo2Dao().getGameRoundSpinAlgo2(Integer.parseInt(round),Integer.parseInt(gameId));
        // Clearing first means the adapter ends up with only the rows of this query.
        adapter.removeAllItems();
        adapter.addItems(gameRoundSpinAlgo2List);
    }

    /**
     * Initialize xml views.
     */
    private void initView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.round_spin_title,round));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        recyclerView = findViewById(R.id.recyclerView);
        tvNoData = findViewById(R.id.tv_no_data);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new Algo2PreviousRoundSpinListAdapter(this, this);
        recyclerView.setEmptyMsgHolder(tvNoData);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onRecyclerItemClick(View v, int position, GameRoundSpinAlgo2 gameRoundSpinAlgo2) {

    }

    @Override
    public void showEmptyDataView(int dataCount) {
        // dataCount is ignored, so the same message appears whatever count is passed in.
        recyclerView.showEmptyDataView(getString(R.string.no_score_available_please_add_your_score));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.algo_2_sort_top_number_menu, menu);
        MenuItem top_number_hot_numbers = menu.findItem(R.id.top_number);
        MenuItem menu_sort = menu.findItem(R.id.menu_sort);
        MenuItem end_session = menu.findItem(R.id.menu_end_session_algo_2);
        // The menu resource is shared with the top-number screen; here only the top-number entry
        // is visible.
        top_number_hot_numbers.setVisible(true);
        menu_sort.setVisible(false);
        end_session.setVisible(false);
        return super.onCreateOptionsMenu(menu);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int menuItemId = item.getItemId();
        if (menuItemId == R.id.top_number) {
            // With no rows there are no hot and cold lists to take, so the screen closes instead.
            if (adapter.getAllFilterItems().size()>0) {
                Intent intent = new Intent(Algo2PreviousRoundSpinListActivity.this, Algo2TopNumberActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("GAME_ID", gameId);
                // Only the first filtered item's lists are sent; for example, with spins 1 to 5
                // listed, spin 1 supplies both the cold and the hot list.
                bundle.putSerializable("COLD_NUMBER_LIST", adapter.getAllFilterItems().get(0).getColdNumberList());
                bundle.putSerializable("HOT_NUMBER_LIST", adapter.getAllFilterItems().get(0).getHotNumberList());
                intent.putExtras(bundle);
                startActivity(intent);
            }else {
                finish();
            }
        }
        return super.onOptionsItemSelected(item);
    }
}
