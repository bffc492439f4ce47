/*
 * Lists saved casino tables and lets the user add a table or pick one to continue with. The list
 * is rebuilt from the table DAO on every onResume, so a table added in AddCasinoAndTableActivity
 * shows up once this screen is back in front. Tapping a row passes that row's table id to
 * Algo2ChooseColdNumberActivity under the key TABLE_ID.
 */
package com.talridex.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.talridex.BaseActivity;
import com.talridex.R;
import com.talridex.customview.recyclerview.BaseRecyclerListener;
import com.talridex.customview.recyclerview.FilterRecyclerView;
import com.talridex.database.AppDatabase;
import com.talridex.model.CasinoTableList;
import com.talridex.ui.Algorithem2.Algo2ChooseColdNumberActivity;

import java.util.ArrayList;

public class CasinoTableListActivity extends BaseActivity implements View.OnClickListener, BaseRecyclerListener<CasinoTableList> {

    /**
     * Request code used when starting AddCasinoAndTableActivity for a result.
     */
    private final int ADD_CASINO_TABLE = 101;

    private FilterRecyclerView recyclerView;
    private AppCompatTextView tvNoData;
    private FloatingActionButton fabAdd;
    private CasinoTableListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_table_list);
        initView();
    }

    private void initView()
    {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setTitle(R.string.casino);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        recyclerView = (FilterRecyclerView) findViewById(R.id.recyclerView);
        tvNoData = (AppCompatTextView) findViewById(R.id.tv_no_data);
        fabAdd = (FloatingActionButton) findViewById(R.id.fabAdd);

        //init layout manager and set it to recyclerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        //set adapter
        adapter = new CasinoTableListAdapter(this);

        // The no-data text view is registered with the recycler as the holder for the message
        // passed in showEmptyDataView.
        recyclerView.setEmptyMsgHolder(tvNoData);
        recyclerView.setAdapter(adapter);
        fabAdd.setOnClickListener(this);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void showEmptyDataView(int position) {
        recyclerView.showEmptyDataView(getString(R.string.no_casino_available_please_add_casino_and_table_name));
    }

    @Override
    public void onRecyclerItemClick(View view, int position, CasinoTableList data) {

        // Only the table id is passed on; the row's names, date and remark are not put in the
        // extras.
        Intent intent = new Intent(this,Algo2ChooseColdNumberActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("TABLE_ID",data.getCasinoTableId());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.fabAdd:
                startActivityForResult(new Intent(this,AddCasinoAndTableActivity.class),ADD_CASINO_TABLE);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing before adding stops repeated resumes from stacking duplicate rows. onResume
        // also runs after onCreate, so this is the first load as well.
        adapter.removeAllItems();
        ArrayList<CasinoTableList> casinoTableLists = (ArrayList<CasinoTableList>) AppDatabase.getInstance().getCasinoTableDao().getAllTable();
        adapter.addItems(casinoTableLists);
    }
}
