/*
 * Collects roulette spin numbers for the current round of a game and stores each one through the
 * spin DAO, keyed by the round and game id held in PreferenceUtils. Every change, whether a spin
 * is added or edited, is followed by updateAdapter, which reloads the round's spins from the
 * database instead of patching the list in place. Once the round holds ten or more spins, the
 * entry row is hidden and the generate button appears, which opens NewTopNumberActivity. A fresh
 * launch moves the stored round forward by one, so the round number shared through preferences
 * decides which spins this screen reads and writes.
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
import com.talridex.database.model.GameRoundSpin;
import com.talridex.utils.PreferenceUtils;

import java.util.ArrayList;

public class AddSpinActivity extends BaseActivity implements View.OnClickListener, BaseRecyclerListener<GameRoundSpin> {

    private FilterRecyclerView recyclerView;
    private SpinListAdapter adapter;
    private AppCompatTextView tvNoData;
    private AppCompatTextView tvAdd;
    private AppCompatButton btnGenerate;
    private AppCompatEditText etScore;

    /**
     * Row holding the score input and add action; updateAdapter hides it once ten spins exist, so
     * no more can be entered.
     */
    private RelativeLayout rlAddNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_spin);
        // initView must run first because it builds the adapter and finds the views that
        // updateAdapter uses. It also titles the bar with the round as stored before any
        // increment.
        initView();

        // The stored round is resumed when the screen is recreated or IS_FROM equals
        // SPLASH_ACTIVITY, ignoring case. Any other launch, including one with no extras, starts a
        // new round.
        if (savedInstanceState != null || getIntent() != null && getIntent().hasExtra("IS_FROM") && getIntent().getStringExtra("IS_FROM").equalsIgnoreCase("SPLASH_ACTIVITY")) {
            // Launched from the splash screen or recreated: show the spins of the current round.
            updateAdapter();
        } else {
            PreferenceUtils.getInstance().setRound(PreferenceUtils.getInstance().getRound() + 1); // each new Add_Spin screen starts the next round
            // The title is set again because initView showed the round from before the increment;
            // for example, stored round 3 becomes 4 and the bar now reads round 4. No reload is
            // done here, so the list stays empty as initView left it.
            getSupportActionBar().setTitle(getString(R.string.round_spin_title, String.valueOf(PreferenceUtils.getInstance().getRound())));
        }
    }

    private void initView()
    {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setTitle(getString(R.string.round_spin_title, String.valueOf(PreferenceUtils.getInstance().getRound()))); // set title
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        recyclerView = (FilterRecyclerView) findViewById(R.id.recyclerView);
        tvNoData = (AppCompatTextView) findViewById(R.id.tv_no_data);
        etScore = (AppCompatEditText) findViewById(R.id.et_score);
        etScore.requestFocus();
        tvAdd = (AppCompatTextView) findViewById(R.id.tv_add);
        btnGenerate = (AppCompatButton) findViewById(R.id.btn_generate);
        tvAdd.setOnClickListener(this);
        btnGenerate.setOnClickListener(this);


        //init layout manager and set it to recyclerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        //set adapter
        adapter = new SpinListAdapter(AddSpinActivity.this, AddSpinActivity.this);


        recyclerView.setEmptyMsgHolder(tvNoData);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        rlAddNumber = (RelativeLayout) findViewById(R.id.rl_add_number);
    }

    @Override
    public void onBackPressed() {
        // Back is routed to endSessionDialog from BaseActivity without calling super, so the
        // default back handling does not run.
        endSessionDialog();
    }

    @Override
    public void showEmptyDataView(int position) {
        recyclerView.showEmptyDataView(getString(R.string.no_score_available_please_add_your_score));
    }

    @Override
    public void onRecyclerItemClick(View view, int position, GameRoundSpin data) {
        if (view.getId() == R.id.iv_edit) {
            editSpinScore(data, position);
        }
    }

    /**
     * Opens a dialog prefilled with the spin's number; for example, position 2 shows "Spin 3". The
     * same object is changed, passed back to the DAO's insert, and the list is then reloaded.
     */
    private void editSpinScore(final GameRoundSpin gameRoundSpin, final int position) {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.edit_spin_dialog);

        final AppCompatTextView titleText = (AppCompatTextView) dialog.findViewById(R.id.tv_title);
        final AppCompatEditText numberEdit = (AppCompatEditText) dialog.findViewById(R.id.et_number);
        final AppCompatButton button = (AppCompatButton) dialog.findViewById(R.id.btn_edit);
        titleText.setText("Spin " + (position + 1));
        numberEdit.setText(String.valueOf(gameRoundSpin.getNumber()));
        numberEdit.requestFocus();
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blank input and values above 36 keep the dialog open and show a toast; only the
                // upper bound is checked here.
                if (TextUtils.isEmpty(numberEdit.getText().toString().trim()))
                    showToast(getString(R.string.please_enter_score));
                else if (Integer.parseInt(numberEdit.getText().toString().trim()) > 36)
                    showToast(getString(R.string.invalid_score_message));
                else {
                    dialog.dismiss();
                    // Only the number is replaced; the round and game id already on the tapped
                    // spin are left as they were when it goes back to the DAO.
                    gameRoundSpin.setNumber(Integer.parseInt(numberEdit.getText().toString().trim()));
                    AppDatabase.getInstance().getGameRoundSpinDao().insert(gameRoundSpin);
                    updateAdapter();
                }
            }
        });
        // The dialog width is 90% of the screen width in pixels, truncated to an int; for example,
        // 1080 px gives 972.
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.90);
        dialog.getWindow().setLayout(width, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add:
                if (isValidNumber())
                    insertSpinIntoDb();
                break;
            case R.id.btn_generate:
                // Ten spins is the minimum for generating, counted from the adapter, which
                // updateAdapter fills from the database.
                if (adapter.getAllFilterItems().size() >= 10) {
                    startActivity(new Intent(AddSpinActivity.this, NewTopNumberActivity.class));
                } else {
                    showToast(getString(R.string.minimum_spin_requied_message));
                }
                break;
        }
    }

    /**
     * Precondition: isValidNumber has passed, since the text is parsed here with no checks of its
     * own. The new spin is tagged with the current round and game id so that updateAdapter's query
     * finds it.
     */
    private void insertSpinIntoDb() {

        GameRoundSpin gameRoundSpin = new GameRoundSpin();
        gameRoundSpin.setNumber(Integer.parseInt(etScore.getText().toString().trim()));
        gameRoundSpin.setRound(PreferenceUtils.getInstance().getRound()); //round
        gameRoundSpin.setGameId(PreferenceUtils.getInstance().getGameId());

        AppDatabase.getInstance().getGameRoundSpinDao().insert(gameRoundSpin);

        updateAdapter();
    }

    private void updateAdapter() {

        // Fetches only the spins that match both the current round and game id; the cast needs the
        // DAO's list to be an ArrayList at run time.
        ArrayList<GameRoundSpin> listRoundSpin = (ArrayList<GameRoundSpin>) AppDatabase.getInstance().getGameRoundSpinDao().getGameRoundSpin(PreferenceUtils.getInstance().getRound(), PreferenceUtils.getInstance().getGameId());

        // Clearing first keeps the adapter an exact copy of the stored round rather than appending
        // duplicates on each reload.
        adapter.removeAllItems();
        adapter.addItems(listRoundSpin);
        // The input is cleared on every reload, including after an edit made in the dialog.
        etScore.setText("");
        // Scrolls to the last spin; for example, index 9 when ten are stored.
        recyclerView.scrollToPosition(adapter.getAllFilterItems().size() - 1);

        if (adapter.getAllFilterItems().size() >= 10) {// enough spins entered to generate
            btnGenerate.setVisibility(View.VISIBLE);
            rlAddNumber.setVisibility(View.GONE);

        } else {
            rlAddNumber.setVisibility(View.VISIBLE);
            btnGenerate.setVisibility(View.GONE);
        }
    }

    private boolean isValidNumber() {

        // Shows a toast and returns false for blank text or a value above 36; for example, "37"
        // fails, while "0" and "36" pass.
        if (TextUtils.isEmpty(etScore.getText().toString().trim())) {
            showToast(getString(R.string.please_enter_score));
            return false;
        } else if (Integer.parseInt(etScore.getText().toString().trim()) > 36) {
            showToast(getString(R.string.invalid_score_message));
            return false;
        }
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.end_session_and_top_number_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // super is called for every item, including top_number after PreviousTopNumberActivity has
        // been started.
        if (item.getItemId() == R.id.top_number) {
            startActivity(new Intent(this, PreviousTopNumberActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }
}
