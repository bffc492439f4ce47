/*
 * Lets the user pick cold numbers from a five-column grid of the wheel numbers 0 to 36, then
 * passes them to Algo2ChooseHotNumberActivity. The casino table id comes in under the "TABLE_ID"
 * extra and is sent on unchanged. The chosen numbers go out as a serializable ArrayList under
 * "COLD_NUMBER_LIST". The adapter holds the selection state, and this screen reads it only when
 * Next is pressed. The options menu shows its top-number and end-session items only while
 * PreferenceUtils holds a nonzero game id.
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
import com.talridex.model.CasinoWheelNumber;
import com.talridex.utils.PreferenceUtils;

import java.util.ArrayList;

public class Algo2ChooseColdNumberActivity extends BaseActivity implements BaseRecyclerListener<CasinoWheelNumber> {
    private static final String TAG = "Algo2ChooseColdNumberAc";
    private FilterRecyclerView recyclerView;
    private Algo2CasinoWheelListColdNumberAdapter adapter;
    private AppCompatButton btnNext;
    private int tableId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_hot_number);
        initView();
        // tableId keeps its default 0 when the intent has no extras, and createGameData then
        // closes the screen instead of moving on. It is read after initView, but nothing uses it
        // until Next is tapped.
        if (getIntent() != null && getIntent().getExtras() != null) {
            tableId = getIntent().getExtras().getInt("TABLE_ID", 0);
        }
    }

    private void initView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.choose_cold_number);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        recyclerView = findViewById(R.id.recyclerView);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new Algo2CasinoWheelListColdNumberAdapter(this,this);
        recyclerView.setAdapter(adapter);
        // Adds 37 items, 0 through 36 inclusive, in order, so each item's adapter position equals
        // its wheel number.
        for (int i = 0; i <= 36; i++) {
            CasinoWheelNumber casinoWheelNumber = new CasinoWheelNumber();
            casinoWheelNumber.setNumber(i);
            adapter.addItem(casinoWheelNumber);
        }

        btnNext = findViewById(R.id.btnNext);
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<Integer> listOfAllColdNumber = new ArrayList();
                for (int i = 0; i < adapter.getAllFilterItems().size(); i++) {
                    if (adapter.getAllFilterItems().get(i).isSelected()) {
                        listOfAllColdNumber.add(adapter.getAllFilterItems().get(i).getNumber());
                    }
                }

                // The list built from the selected flags is emptied here and rebuilt from
                // adapter.getSelectedNumber(). Only those numbers, in the order that method
                // returns them, are passed on.
                listOfAllColdNumber.clear();

                for (int i = 0; i < adapter.getSelectedNumber().size(); i++) {
                    Log.v(TAG, "onClick: " + adapter.getSelectedNumber().get(i).getNumber());
                    listOfAllColdNumber.add(adapter.getSelectedNumber().get(i).getNumber());
                }

                // Accepts exactly 3 or 4 picks. For example, 2 or 5 selections only show the toast
                // and nothing is sent.
                if (listOfAllColdNumber.size() == 3 || listOfAllColdNumber.size() == 4) {
                    createGameData(listOfAllColdNumber);
                } else {
                    showToast(getString(R.string.please_select_cold_number));
                }
            }
        });
    }

    @Override
    public void onRecyclerItemClick(View itemView, int position, CasinoWheelNumber data) {

    }

    /**
     * Moves on only when a table id arrived, bundling the table id and the cold list for the
     * hot-number screen. Without a table id the activity just finishes.
     */
    private void createGameData(ArrayList<Integer> listOfAllColdNumber) {
        if (tableId != 0) {
            Intent intent = new Intent(Algo2ChooseColdNumberActivity.this, Algo2ChooseHotNumberActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("TABLE_ID", tableId);
            bundle.putSerializable("COLD_NUMBER_LIST", listOfAllColdNumber);
            intent.putExtras(bundle);
            startActivity(intent);
        }else {
            finish();
        }
    }

    @Override
    public void showEmptyDataView(int size) {

    }

    /**
     * All three menu items start hidden and sort always stays hidden here. A stored game id of 0
     * means no session is in progress, so top-number and end-session appear only when it is
     * nonzero.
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
        // The result of super is still returned after opening the top-number screen, so the base
        // class also gets a chance to handle every item.
        if (item.getItemId() == R.id.top_number) {
            Intent intent = new Intent(this, Algo2PreviousTopNumberActivity.class);
            startActivity(intent);
        }

        return super.onOptionsItemSelected(item);
    }
}
