/*
 * Reads the open game's id and round from PreferenceUtils, loads its GameAlgo2 once in onCreate
 * and lists that round's stored spins through Algo2SpinListAdapter. Each add or edit writes to the
 * database, and updateAdapter then reloads the whole round, so the list mirrors the stored rows
 * instead of being patched in place. Below 10 spins the entry row shows; from 10 on, only Generate
 * shows, and it opens Algo2NewTopNumberActivity. Back is routed to endAlgo2SessionDialog.
 */
package com.talridex.ui.Algorithem2;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.talridex.BaseActivity;
import com.talridex.R;
import com.talridex.customview.recyclerview.BaseRecyclerListener;
import com.talridex.customview.recyclerview.FilterRecyclerView;
import com.talridex.database.AppDatabase;
import com.talridex.database.model.algorithem2.GameAlgo2;
import com.talridex.database.model.algorithem2.GameRoundSpinAlgo2;
import com.talridex.helper.DateTimeUtil;
import com.talridex.utils.PreferenceUtils;

import java.util.ArrayList;

/**
 * Algorithm-2 screen for entering the spin numbers of one round. The round stored in
 * PreferenceUtils is used as it is: every screen that opens this one has already set or advanced
 * it. Each spin keeps the game's latest hot and cold lists, which the scorers read.
 */
public class Algo2AddSpinActivity extends BaseActivity implements View.OnClickListener, BaseRecyclerListener<GameRoundSpinAlgo2> {

    private FilterRecyclerView recyclerView;
    private Algo2SpinListAdapter adapter;
    private AppCompatTextView tvNoData;
    private AppCompatTextView tvAdd;
    private AppCompatButton btnGenerate;
    private AppCompatEditText etScore;
    private RelativeLayout rlAddNumber;
    private GameAlgo2 gameAlgo2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_spin);
        initView();
        // Loaded after initView, so the adapter exists, and before updateAdapter. It is read only
        // here, so every spin added later gets the hot and cold lists as they were when the screen
        // opened.
        gameAlgo2 = AppDatabase.getInstance().getGameAlgo2Dao().getGameAlgo2Data(PreferenceUtils.getInstance().getGameId());
        updateAdapter();
    }

    private void initView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // The title fills its placeholder with the stored round, e.g. round 3 gives "3".
            getSupportActionBar().setTitle(getString(R.string.round_spin_title, String.valueOf(PreferenceUtils.getInstance().getRound())));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        recyclerView = findViewById(R.id.recyclerView);
        tvNoData = findViewById(R.id.tv_no_data);
        etScore = findViewById(R.id.et_score);
        etScore.requestFocus();
        tvAdd = findViewById(R.id.tv_add);
        btnGenerate = findViewById(R.id.btn_generate);
        rlAddNumber = findViewById(R.id.rl_add_number);
        tvAdd.setOnClickListener(this);
        btnGenerate.setOnClickListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new Algo2SpinListAdapter(this, this);
        // The holder is set before the adapter, so showEmptyDataView has a view to fill when the
        // first notification reports an empty list.
        recyclerView.setEmptyMsgHolder(tvNoData);
        recyclerView.setAdapter(adapter);
        // This first notification comes with no rows, so the adapter reports empty and the
        // no-score message shows until updateAdapter loads rows.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so the screen closes only if endAlgo2SessionDialog closes it.
        endAlgo2SessionDialog();
    }

    @Override
    public void showEmptyDataView(int position) {
        // The position argument is ignored; every empty state shows the same message.
        recyclerView.showEmptyDataView(getString(R.string.no_score_available_please_add_your_score));
    }

    @Override
    public void onRecyclerItemClick(View view, int position, GameRoundSpinAlgo2 data) {
        // A tap anywhere else in a row does nothing.
        if (view.getId() == R.id.iv_edit) {
            editSpinScore(data, position);
        }
    }

    /**
     * Edits a stored spin in a dialog; only its number changes.
     */
    private void editSpinScore(final GameRoundSpinAlgo2 gameRoundSpinAlgo2, final int position) {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.edit_spin_dialog);

        final AppCompatTextView titleText = dialog.findViewById(R.id.tv_title);
        final AppCompatEditText numberEdit = dialog.findViewById(R.id.et_number);
        final AppCompatButton button = dialog.findViewById(R.id.btn_edit);
        // Titles count from 1, so position 0 reads "Spin 1".
        titleText.setText("Spin " + (position + 1));
        numberEdit.setText(String.valueOf(gameRoundSpinAlgo2.getNumber()));
        numberEdit.requestFocus();
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Invalid text keeps the dialog open and shows a toast.
                if (isValidNumber(numberEdit)) {
                    dialog.dismiss();
                    // The object still carries the stored key it was listed with, and the same
                    // insert call used for new spins writes it back.
                    gameRoundSpinAlgo2.setNumber(Integer.parseInt(numberEdit.getText().toString().trim()));
                    AppDatabase.getInstance().getGameRoundSpinAlgo2Dao().insert(gameRoundSpinAlgo2);
                    // Reloading from the database shows the stored value, not the edited object.
                    updateAdapter();
                }
            }
        });
        // The dialog takes 90% of the screen width, e.g. 1080 px gives 972 px; this runs after
        // setContentView and before show.
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.90);
        dialog.getWindow().setLayout(width, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add:
                if (isValidNumber(etScore))
                    insertSpinIntoDb();
                break;
            case R.id.btn_generate:
                // Checked again here, although the button only shows from 10 spins on.
                if (adapter.getAllFilterItems().size() >= 10) {
                    startActivity(new Intent(Algo2AddSpinActivity.this, Algo2NewTopNumberActivity.class));
                } else {
                    showToast(getString(R.string.minimum_spin_requied_message));
                }
                break;
        }
    }

    private void insertSpinIntoDb() {
        GameRoundSpinAlgo2 gameRoundSpinAlgo2 = new GameRoundSpinAlgo2();
        // Runs only after isValidNumber has passed, so the text is non-empty and its value is at
        // most 36.
        gameRoundSpinAlgo2.setNumber(Integer.parseInt(etScore.getText().toString().trim()));
        // Round and game id are read at insert time from the same keys updateAdapter queries with,
        // so the new row appears on reload.
        gameRoundSpinAlgo2.setRound(PreferenceUtils.getInstance().getRound());
        gameRoundSpinAlgo2.setGameAlgo2Id(PreferenceUtils.getInstance().getGameId());
        gameRoundSpinAlgo2.setDateTime(DateTimeUtil.getInstance().getServerDateTimeFormat(System.currentTimeMillis()));
        // Copies the lists of the GameAlgo2 loaded in onCreate onto this spin.
        gameRoundSpinAlgo2.setHotNumberList(gameAlgo2.getLatestHotNumberList());
        gameRoundSpinAlgo2.setColdNumberList(gameAlgo2.getLatestColdNumberList());
        AppDatabase.getInstance().getGameRoundSpinAlgo2Dao().insert(gameRoundSpinAlgo2);
        updateAdapter();
    }

    private void updateAdapter() {
        // Queries by the current round and game id and replaces the whole list, so the empty
        // message flashes on and then off when rows exist.
        ArrayList<GameRoundSpinAlgo2> listRoundSpin = (ArrayList<GameRoundSpinAlgo2>) AppDatabase.getInstance().getGameRoundSpinAlgo2Dao().getGameRoundSpinAlgo2(PreferenceUtils.getInstance().getRound(), PreferenceUtils.getInstance().getGameId());
        adapter.removeAllItems();
        adapter.addItems(listRoundSpin);
        // Clears the entry field after every reload, including the first one and after an edit.
        etScore.setText("");
        recyclerView.scrollToPosition(adapter.getAllFilterItems().size() - 1);

        // From 10 spins on, only Generate shows.
        if (adapter.getAllFilterItems().size() >= 10) {
            btnGenerate.setVisibility(View.VISIBLE);
            rlAddNumber.setVisibility(View.GONE);
        } else {
            rlAddNumber.setVisibility(View.VISIBLE);
            btnGenerate.setVisibility(View.GONE);
        }
    }

    /**
     * Accepts any non-empty text whose integer value is at most 36; otherwise shows a toast.
     */
    private boolean isValidNumber(AppCompatEditText editText) {
        // The empty check runs first, so parseInt only sees non-empty text. Only an upper bound is
        // checked: 36 passes, and 37 shows the invalid-score toast.
        if (TextUtils.isEmpty(editText.getText().toString().trim())) {
            showToast(getString(R.string.please_enter_score));
            return false;
        } else if (Integer.parseInt(editText.getText().toString().trim()) > 36) {
            showToast(getString(R.string.invalid_score_message));
            return false;
        }
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.algo_2_sort_top_number_menu, menu);
        // Trims the shared menu so that top number and end session show and sort is hidden.
        menu.findItem(R.id.top_number).setVisible(true);
        menu.findItem(R.id.menu_sort).setVisible(false);
        menu.findItem(R.id.menu_end_session_algo_2).setVisible(true);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.top_number) {
            // Only the top-number item is handled here; every item, this one included, also goes
            // to super.
            startActivity(new Intent(this, Algo2PreviousTopNumberActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }
}
