/*
 * Collects the opening spin numbers for a new game on a table, then stores the game and its spins.
 * Each typed number that is neither blank nor above 36 is appended to the adapter list and can
 * later be changed through an edit dialog. Once at least 10 spins are listed, Generate stores a
 * Game with the hot number list and table id from the launching intent, and records its id and
 * round 0 in preferences. It then stores every spin under that game and round and opens
 * PreviousTopNumberActivity.
 */
package com.talridex.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.talridex.BaseActivity;
import com.talridex.R;
import com.talridex.customview.recyclerview.BaseRecyclerListener;
import com.talridex.customview.recyclerview.FilterRecyclerView;
import com.talridex.database.AppDatabase;
import com.talridex.database.model.Game;
import com.talridex.database.model.GameRoundSpin;
import com.talridex.helper.DateTimeUtil;
import com.talridex.utils.Const;
import com.talridex.utils.PreferenceUtils;

import java.util.ArrayList;

public class AddInitialSpinActivity extends BaseActivity implements View.OnClickListener, BaseRecyclerListener<GameRoundSpin> {
    private FilterRecyclerView recyclerView;
    private AppCompatTextView tvNoData;
    private AppCompatEditText etScore;
    private AppCompatTextView tvAdd;
    private AppCompatButton btnGenerate;

    private InitialSpinListAdapter adapter;
    /**
     * Comes from the launching intent's extras; without extras tableId stays 0 and
     * selectedHotNumber stays null, and those values are then written into the Game.
     */
    private int tableId;
    private ArrayList<Integer> selectedHotNumber;
    /**
     * The game stored by Generate, 0 until then; a later Generate stores the same game again.
     */
    private int gameId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_initial_spin);
        initView();
        // Extras are read after initView; the hot number list is cast from the Serializable extra
        // HOT_NUMBER_LIST.
        if (getIntent() != null && getIntent().getExtras() != null) {
            selectedHotNumber = (ArrayList<Integer>) getIntent().getExtras().getSerializable("HOT_NUMBER_LIST");
            tableId = getIntent().getExtras().getInt("TABLE_ID");
        }
    }

    private void initView() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.initial_spin);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        recyclerView = (FilterRecyclerView) findViewById(R.id.recyclerView);
        tvNoData = (AppCompatTextView) findViewById(R.id.tv_no_data);
        etScore = (AppCompatEditText) findViewById(R.id.et_score);
        tvAdd = (AppCompatTextView) findViewById(R.id.tv_add);
        btnGenerate = (AppCompatButton) findViewById(R.id.btn_generate);
        tvAdd.setOnClickListener(this);
        btnGenerate.setOnClickListener(this);
        etScore.requestFocus();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new InitialSpinListAdapter(this, this);
        recyclerView.setEmptyMsgHolder(tvNoData);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showEmptyDataView(int type) {
        // Shown by the list when it has no items; the type argument is not used.
        recyclerView.showEmptyDataView(getString(R.string.no_score_available_please_add_your_score));
    }

    @Override
    public void onRecyclerItemClick(View view, final int position, final GameRoundSpin model) {
        switch (view.getId()) {
            case R.id.iv_edit:
                editSpinScore(model, position);
                break;
        }
    }

    private void editSpinScore(final GameRoundSpin model, final int position) {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.edit_spin_dialog);
        final AppCompatTextView tvTitle = (AppCompatTextView) dialog.findViewById(R.id.tv_title);
        final AppCompatEditText etNumber = (AppCompatEditText) dialog.findViewById(R.id.et_number);
        final AppCompatButton btnDone = (AppCompatButton) dialog.findViewById(R.id.btn_edit);
        // Titles the dialog with a 1-based spin number, so position 0 shows Spin 1.
        tvTitle.setText("Spin " + (position + 1));
        etNumber.setText(String.valueOf(model.getNumber()));
        etNumber.requestFocus();

        /*Edit Dialog Edit Button Click Action*/
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rules as isValidNumber: a blank value or one above 36 keeps the dialog open
                // and shows a toast.
                if (TextUtils.isEmpty(etNumber.getText().toString().trim())) {
                    showToast(getString(R.string.please_enter_score));
                } else if (Integer.parseInt(etNumber.getText().toString().trim()) > 36) {
                    showToast(getString(R.string.invalid_score_message));
                } else {
                    dialog.dismiss();
                    // model is the list item itself, so the edit already changed it.
                    // set and notifyDataSetChanged then refresh the row.
                    model.setNumber(Integer.parseInt(etNumber.getText().toString().trim()));
                    adapter.getAllFilterItems().set(position, model);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // The dialog takes 90 percent of the screen width, for example 972 pixels on a screen 1080
        // pixels wide.
        int dialogWidth = (int) (displayMetrics.widthPixels * 0.9);
        dialog.getWindow().setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                if (isValidNumber()) {
                    insertSpinIntoAdpter();
                }
                break;
            case R.id.btn_generate:
                // The button is made visible by insertSpinIntoAdpter only when 10 or more spins
                // are listed; this check still guards the store.
                if (adapter.getAllFilterItems().size() >= 10) {
                    // The game and spins are written, and the game id is saved in preferences,
                    // before the next screen starts.
                    insertIntoDb();
                    Intent intent = new Intent(this, PreviousTopNumberActivity.class);
                    intent.putExtra("IS_FROM", "INITIAL_SPIN");
                    startActivity(intent);
                } else {
                    showToast(getString(R.string.minimum_spin_requied_message));
                }
                break;
        }
    }

    private void insertIntoDb() {
        Game game = new Game();
        game.setWheelNumberSequenceList(Const.getInstance().wheelNumberArrayList);
        game.setCasinoTableId(tableId);
        game.setHotNumberList(selectedHotNumber);
        game.setIsdeleted(0);
        game.setStartGameDateTime(DateTimeUtil.getInstance().getServerDateTimeFormat(System.currentTimeMillis()));
        game.setGameId(gameId);
        long gameid = AppDatabase.getInstance().getGameDao().insertOrUpdate(game);
        // Converts the returned row id to int through its text; an id beyond int range would throw
        // NumberFormatException.
        gameId = Integer.parseInt(String.valueOf(gameid));
        PreferenceUtils.getInstance().setGameId(gameId);
        // Initial spins all belong to round 0; the loop reads the round and the game id back from
        // the preferences just set.
        PreferenceUtils.getInstance().setRound(0);
        /*Insert all spin into database*/
        for (int i = 0; i < adapter.getAllFilterItems().size(); i++) {
            GameRoundSpin gameRoundSpin = adapter.getAllFilterItems().get(i);
            gameRoundSpin.setRound(PreferenceUtils.getInstance().getRound());
            gameRoundSpin.setGameId(PreferenceUtils.getInstance().getGameId());
            // Each spin gets its own timestamp, taken when that spin is stored.
            gameRoundSpin.setDateTime(DateTimeUtil.getInstance().getServerDateTimeFormat(System.currentTimeMillis()));
            // The row id stays on the spin, so a later Generate replaces the row instead of adding one.
            gameRoundSpin.setGameRoundSpinId((int) AppDatabase.getInstance().getGameRoundSpinDao().insert(gameRoundSpin));
        }
    }


    private void insertSpinIntoAdpter() {
        GameRoundSpin gameRoundSpin = new GameRoundSpin();
        // parseInt runs only after isValidNumber has passed, so the text is non-blank and not
        // above 36. Game and round are set to 0 until Generate assigns them.
        gameRoundSpin.setNumber(Integer.parseInt(etScore.getText().toString().trim()));
        gameRoundSpin.setRound(0);
        gameRoundSpin.setGameId(0);
        adapter.addItem(gameRoundSpin);
        etScore.setText("");
        recyclerView.scrollToPosition(adapter.getAllFilterItems().size() - 1);
        // Shows Generate from the tenth spin on; with fewer spins it stays hidden.
        if (adapter.getAllFilterItems().size() >= 10) {
            btnGenerate.setVisibility(View.VISIBLE);
        } else {
            btnGenerate.setVisibility(View.GONE);
        }
    }

    private boolean isValidNumber() {
        if (TextUtils.isEmpty(etScore.getText().toString().trim())) {
            showToast(getString(R.string.please_enter_score));
            return false;
        }
        // parseInt throws NumberFormatException on text that is not a whole number.
        if (Integer.parseInt(etScore.getText().toString().trim()) > 36) {
            showToast(getString(R.string.invalid_score_message));
            return false;
        }
        return true;
    }
}
