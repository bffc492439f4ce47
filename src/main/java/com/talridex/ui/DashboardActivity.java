/*
 * Shows the home screen, with four tiles that open other screens and running totals of spin wins,
 * losses, win percent and net money. On every resume, an AsyncTask recounts stored spins off the
 * main thread into the shared winCount/lossCount/totalCount fields. Its onPostExecute then writes
 * those counts to the views. The money total is summed at once on the main thread from GameAlgo2
 * records. initView, called from onCreate, must bind every view before onResume touches them.
 */
package com.talridex.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.talridex.R;
import com.talridex.database.AppDatabase;
import com.talridex.database.model.Game;
import com.talridex.database.model.GameRoundSpin;
import com.talridex.database.model.algorithem2.GameAlgo2;
import com.talridex.database.model.algorithem2.GameRoundSpinAlgo2;
import com.talridex.model.PreviousGameModel;
import com.talridex.model.TopGeneratedNumber;
import com.talridex.spinlogic.CalculationHelper;
import com.talridex.spinlogic.CalculationHelperAlgo2;
import com.talridex.ui.Algorithem2.previous_game.Algo2PreviousGameActivity;

import java.util.ArrayList;

public class DashboardActivity extends AppCompatActivity implements View.OnClickListener {
    private LinearLayout llNewGame, llPreviousGame, llFeatures, llInstruction;
    private AppCompatTextView tvNewGame, tvGameHistory, tvTotalSpinWin, tvTotalSpinLoss, tvTotalWinPercent, tvTotalAmountWinLoss, tvTextTotalAmountWinLoss;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar so the dashboard fills the whole screen.
        getWindow()
                .setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_dashboard_new);
        initView();
    }

    private void initView() {

        llNewGame = findViewById(R.id.ll_new_game);
        llPreviousGame = findViewById(R.id.ll_previous_game);
        tvTotalSpinWin = findViewById(R.id.tv_total_spin_win);
        tvTotalSpinLoss = findViewById(R.id.tv_total_spin_loss);
        tvTotalWinPercent = findViewById(R.id.tv_total_win_percent);
        tvTotalAmountWinLoss = findViewById(R.id.tv_total_amount_win_loss);
        llInstruction = findViewById(R.id.ll_instruction);
        llFeatures = findViewById(R.id.ll_features);

        llNewGame.setOnClickListener(this);
        llPreviousGame.setOnClickListener(this);
        llFeatures.setOnClickListener(this);
        llInstruction.setOnClickListener(this);

        tvTextTotalAmountWinLoss = findViewById(R.id.tv_text_total_amount_win_loss);
        tvNewGame = findViewById(R.id.tv_new_game);
        tvGameHistory = findViewById(R.id.tv_game_history);

        // Resource text goes through Html.fromHtml so any markup in it shows as styling rather
        // than as literal tags.
        String newGame = getString(R.string.new_game);
        tvNewGame.setText(Html.fromHtml(newGame));

        String gameHistory = getString(R.string.previous);
        tvGameHistory.setText(Html.fromHtml(gameHistory));

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both totals are recomputed on every resume, not only in onCreate, so returning from a
        // game screen shows its new spins and amounts. The spin count runs in the background,
        // while the amount sum runs here on the main thread.
        new LongOperation().execute();
        getTotalWinLossAmountAlgo2();
    }

    /**
     * Shared state: the background count writes these, and showWinLossStats reads them after
     * doInBackground has returned.
     */
    int winCount = 0, lossCount = 0, totalCount = 0;

    private void getWinLossDataAlgo2() {
        // Reset so that counts from an earlier resume do not add onto this pass.
        winCount = 0;
        lossCount = 0;
        totalCount = 0;

        ArrayList<GameRoundSpinAlgo2> gameRoundSpinAlgo2List = (ArrayList<GameRoundSpinAlgo2>) AppDatabase.getInstance().getGameRoundSpinAlgo2Dao().getAllRoundSpinForDashboard();
        for (int j = 0; j < gameRoundSpinAlgo2List.size(); j++) {

            // Each spin's game is fetched for its wheel sequence, so this makes one game lookup
            // per stored spin.
            GameAlgo2 gameAlgo2 = AppDatabase.getInstance().getGameAlgo2Dao().getGameAlgo2Data(gameRoundSpinAlgo2List.get(j).getGameAlgo2Id());

            totalCount++;
            // Cold numbers followed by hot numbers are handed, with the wheel sequence, to
            // getTopNumbers. A spin is a win when its number is among the returned values,
            // otherwise a loss.
            ArrayList<Integer> HotColdList = new ArrayList<>();
            HotColdList.addAll(gameRoundSpinAlgo2List.get(j).getColdNumberList());
            HotColdList.addAll(gameRoundSpinAlgo2List.get(j).getHotNumberList());

            ArrayList<Integer> top19Values = CalculationHelperAlgo2.getInstance().getTopNumbers(gameAlgo2.getWheelNumberSequenceList(), HotColdList);
            if (top19Values.contains(gameRoundSpinAlgo2List.get(j).getNumber())) {
                winCount = winCount + 1;
            } else
                lossCount = lossCount + 1;
        }
    }

    /**
     * Moves the database reads and top-number checks off the main thread; the results reach the
     * views only through onPostExecute, which runs on the main thread.
     */
    private class LongOperation extends AsyncTask<String, Void, Void> {
        protected Void doInBackground(String... params) {
            getWinLossDataAlgo2();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            showWinLossStats(aVoid);
        }

        /**
         * Called from onPostExecute, and calls the base onPostExecute itself. Losses are shown as
         * totalCount - winCount, which equals lossCount because each spin increments exactly one
         * of them.
         */
        protected void showWinLossStats(Void aVoid) {
            super.onPostExecute(aVoid);
            tvTotalSpinWin.setText(String.valueOf(winCount));
            tvTotalSpinLoss.setText(String.valueOf(totalCount - winCount));
            // The percent uses integer division and truncates: 7 wins out of 9 spins gives 700 / 9
            // = 77%. With no spins, this check avoids dividing by zero and leaves the percent text
            // as it was.
            if (totalCount != 0)
                tvTotalWinPercent.setText((winCount * 100) / totalCount + "%");
        }
    }

    /**
     * Net money over Game records: status 0 counts the amount as lost, and any other status counts
     * it as won. The display rules match getTotalWinLossAmountAlgo2.
     */
    private void getTotalWinLossAmount() {
        int amount = 0;
        ArrayList<Game> gameList = (ArrayList<Game>) AppDatabase.getInstance().getGameDao().getAllGameData();
        for (int i = 0; i < gameList.size(); i++) {
            if (gameList.get(i).getStatus() == 0)
                amount = amount - gameList.get(i).getAmount();
            else
                amount = amount + gameList.get(i).getAmount();
        }
        if (amount > 0) {
            tvTotalAmountWinLoss.setText(String.valueOf(amount) + " " + getString(R.string.currency));
            tvTextTotalAmountWinLoss.setText(getString(R.string.amount_won_));
        } else if (amount < 0) {
            tvTotalAmountWinLoss.setText(String.valueOf(amount) + " " + getString(R.string.currency));
            tvTextTotalAmountWinLoss.setText(getString(R.string.amount_loss_));
        } else {
            tvTotalAmountWinLoss.setText(String.valueOf(amount));
            tvTextTotalAmountWinLoss.setText(getString(R.string.amount_won_loss));
        }

    }

    /**
     * Net money over GameAlgo2 records: status 0 subtracts the amount, and any other status adds
     * it. Example: 50 with status 1 and 80 with status 0 give -30, shown as "-30" plus the
     * currency string, with the loss label.
     */
    private void getTotalWinLossAmountAlgo2() {
        int amount = 0;
        ArrayList<GameAlgo2> gameAlgo2List = (ArrayList<GameAlgo2>) AppDatabase.getInstance().getGameAlgo2Dao().getAllGameAlgo2Data();
        for (int i = 0; i < gameAlgo2List.size(); i++) {
            if (gameAlgo2List.get(i).getStatus() == 0)
                amount = amount - gameAlgo2List.get(i).getAmount();
            else
                amount = amount + gameAlgo2List.get(i).getAmount();
        }
        if (amount > 0) {
            tvTotalAmountWinLoss.setText(String.valueOf(amount) + " " + getString(R.string.currency));
            tvTextTotalAmountWinLoss.setText(getString(R.string.amount_won_));
        } else if (amount < 0) {
            tvTotalAmountWinLoss.setText(String.valueOf(amount) + " " + getString(R.string.currency));
            tvTextTotalAmountWinLoss.setText(getString(R.string.amount_loss_));
        } else {
            // Exactly zero is shown without the currency suffix and with the combined won/lost
            // label.
            tvTotalAmountWinLoss.setText(String.valueOf(amount));
            tvTextTotalAmountWinLoss.setText(getString(R.string.amount_won_loss));
        }
    }

    @Override
    public void onClick(View v) {
        // Each tile opens its own screen. Features and instructions share InstructionActivity and
        // differ only in the TYPE extra.
        switch (v.getId()) {
            case R.id.ll_new_game:
                startActivity(new Intent(DashboardActivity.this, CasinoTableListActivity.class));
                break;
            case R.id.ll_previous_game:
                startActivity(
                        new Intent(DashboardActivity.this, Algo2PreviousGameActivity.class));
                break;

            case R.id.ll_features:
                Intent intFeatures = new Intent(DashboardActivity.this, InstructionActivity.class);
                // These TYPE strings must match, ignoring case, the values InstructionActivity
                // compares, or that screen shows no text.
                intFeatures.putExtra("TYPE", "NEW_FEARURS");
                startActivity(intFeatures);
                break;
            case R.id.ll_instruction:
                Intent intent = new Intent(DashboardActivity.this, InstructionActivity.class);
                intent.putExtra("TYPE", "INSTRUCTION");
                startActivity(intent);
                break;
        }
    }

    /**
     * Replays each previous game round by round. The ranking for round i is built with round i -
     * 1, and every spin of round i whose number is in that ranking counts as a win. Only the win
     * and loss views are set here, not the percent.
     */
    private void getWinLossData() {
        int total = 0;
        int wins = 0;
        ArrayList<PreviousGameModel> previousGameModels = (ArrayList<PreviousGameModel>) AppDatabase
                .getInstance().getGameDao().getAllPreviousGame();
        for (int j = 0; j < previousGameModels.size(); j++) {
            int gameId = Integer
                    .parseInt(previousGameModels.get(j).getGameId());
            int maxRound = Integer
                    .parseInt(
                            String.valueOf(
                                    AppDatabase.getInstance().getGameRoundSpinDao().getMaxRoundCount(gameId)));
            for (int i = 1; i <= maxRound; i++) {
                ArrayList<GameRoundSpin> gameRoundSpinList = (ArrayList<GameRoundSpin>) AppDatabase
                        .getInstance().getGameRoundSpinDao()
                        .getGameRoundSpin(i, gameId);
                ArrayList<TopGeneratedNumber> top19Numbers = CalculationHelper.getInstance()
                        .caclulateTop19(gameId, i - 1);
                ArrayList<Integer> top19Values = new ArrayList<>();
                for (int k = 0; k < top19Numbers.size(); k++) {
                    top19Values.add(top19Numbers.get(k).getNumber());
                }

                for (int k = 0; k < gameRoundSpinList.size(); k++) {
                    total++;
                    if (top19Values.contains(gameRoundSpinList.get(k).getNumber())) {
                        wins++;
                    }
                }

            }
        }
        tvTotalSpinWin.setText(String.valueOf(wins));
        tvTotalSpinLoss.setText(String.valueOf(total - wins));
    }

}
