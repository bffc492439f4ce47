/*
 * Base activity that gives its subclasses a progress dialog, keyboard hiding, toasts, a two-button
 * prompt and the flow for ending a game session. The session menu items open a yes/no prompt;
 * "yes" opens an amount dialog that shows win and loss totals computed from the stored spins.
 * "Done" then writes the amount, a win/loss status and the end time onto the current game row,
 * resets the stored game id and round to 0, and restarts the task at the dashboard. The flow has
 * two parallel paths, one for Game and GameRoundSpin rows and one for GameAlgo2 and
 * GameRoundSpinAlgo2 rows. Both paths pick their rows by the game id and round held in
 * PreferenceUtils.
 */
package com.talridex;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import com.talridex.customview.CustomProgressDialog;
import com.talridex.database.AppDatabase;
import com.talridex.database.model.Game;
import com.talridex.database.model.GameRoundSpin;
import com.talridex.database.model.algorithem2.GameAlgo2;
import com.talridex.database.model.algorithem2.GameRoundSpinAlgo2;
import com.talridex.helper.DateTimeUtil;
import com.talridex.model.TopGeneratedNumber;
import com.talridex.spinlogic.CalculationHelper;
import com.talridex.spinlogic.CalculationHelperAlgo2;
import com.talridex.ui.DashboardActivity;
import com.talridex.utils.PreferenceUtils;

import java.util.ArrayList;

public class BaseActivity extends AppCompatActivity {
    /**
     * Holds the progress dialog most recently shown; each showLoading dismisses the previous one
     * first, so only one is on screen at a time.
     */
    public CustomProgressDialog mProgressDialog;
    /**
     * Holds the dialog most recently built by otherDialog; its button listeners read this field
     * when clicked and cancel whatever it holds then.
     */
    private AlertDialog alertDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Any exception while building or showing the dialog is printed and swallowed, so callers
     * never see a failure from here.
     */
    public void showLoading(String msg) {
        try {
            hideLoading();
            mProgressDialog = new CustomProgressDialog(BaseActivity.this, R.style.progress_dialog_text_style, msg);
            mProgressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.

        View view = activity.getCurrentFocus();    //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        // getSystemService can return null, in which case nothing is hidden.
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Same as showLoading(String) but uses the dialog's constructor without a message.
     */
    public void showLoading() {
        try {
            hideLoading();
            mProgressDialog = new CustomProgressDialog(BaseActivity.this, R.style.progress_dialog_text_style);
            mProgressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only a dialog that is showing is dismissed, and any exception is ignored; the field keeps
     * its reference afterwards.
     */
    public void hideLoading() {
        try {
            if (mProgressDialog != null && mProgressDialog.isShowing())
                mProgressDialog.dismiss();
        } catch (Exception e) {
        }
    }

    /**
     * The callback receives the text of the clicked button, so callers decide by comparing that
     * text with the labels they passed in.
     */
    public void otherDialog(Context mContext, String mMesageText,
                            final String mPositiveButtonText,
                            final String mNegativeButtonText,
                            final BaseActivity.DismissListenerWithStatus mIDialogCallback) {
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.alert_dialog_program,null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext,R.style.InvitationDialog);
        alertDialogBuilder.setView(dialogView);
        TextView mMessage = dialogView.findViewById(R.id.mMessageText);
        mMessage.setText(mMesageText);

        // Null listeners are placeholders; the real handlers are attached after show(), which is
        // why these buttons do not close the dialog on their own.
        alertDialogBuilder.setPositiveButton(mPositiveButtonText, null);
        alertDialogBuilder.setNegativeButton(mNegativeButtonText, null);

        alertDialog = alertDialogBuilder.create();
        // Tapping outside does not close the dialog; a back-key cancel closes it without calling
        // the callback.
        alertDialog.setCanceledOnTouchOutside(false);
        if (alertDialog.isShowing())
            alertDialog.dismiss();
        alertDialog.show();

        // AlertDialog creates its buttons only when the dialog is shown, so getButton must come
        // after show().
        final Button positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is cancelled before the callback runs, so a callback that opens
                // another dialog finds this one already closed.
                alertDialog.cancel();
                if (mIDialogCallback != null) mIDialogCallback.onDismissed(mPositiveButtonText);
            }
        });

        final Button negativeButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.cancel();
                if (mIDialogCallback != null) mIDialogCallback.onDismissed(mNegativeButtonText);
            }
        });
    }

    /**
     * Null or empty messages are skipped because TextUtils.isEmpty covers both.
     */
    public void showToast(String msg) {
        if (!TextUtils.isEmpty(msg))
            Toast.makeText(BaseActivity.this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every case falls through to super, so its return value is what the menu system receives.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.menu_end_session:
                endSessionDialog();
                break;

            case R.id.menu_end_session_algo_2:
                endAlgo2SessionDialog();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Only the "yes" label continues, matched case-insensitively by text; "no" just closes the
     * prompt.
     */
    public void endAlgo2SessionDialog() {
        otherDialog(BaseActivity.this, getString(R.string.end_session_message), getString(R.string.yes), getString(R.string.no), new DismissListenerWithStatus() {
            @Override
            public void onDismissed(String buttonText) {
                if (buttonText.equalsIgnoreCase(getString(R.string.yes))) {
                    openAmountDialogAlgo2();
                }
            }
        });
    }

    /**
     * Same prompt as endAlgo2SessionDialog, for an algorithm-1 game: "yes" asks for the amount and
     * outcome of the game in tblTableGame.
     */
    public void endSessionDialog() {
        otherDialog(BaseActivity.this, getString(R.string.end_session_message), getString(R.string.yes), getString(R.string.no), new DismissListenerWithStatus() {
            @Override
            public void onDismissed(String buttonText) {
                if (buttonText.equalsIgnoreCase(getString(R.string.yes))) {
                    openAmountDialog();
                }
            }
        });
    }

    /**
     * Switch checked means win and unchecked means loss; the highlighted label and the input hint
     * follow the switch.
     */
    private void openAmountDialogAlgo2() {
        final Dialog dialog = new Dialog(BaseActivity.this);
        dialog.setContentView(R.layout.dialog_amount);
        final AppCompatEditText etWonAmount = dialog.findViewById(R.id.et_won_amount);
        final AppCompatTextView tvLoss = dialog.findViewById(R.id.tv_loss);
        final TextInputLayout tilAmount = dialog.findViewById(R.id.til_amount);
        final SwitchCompat switchCompat = dialog.findViewById(R.id.sw_switch);
        final AppCompatTextView tvWin = dialog.findViewById(R.id.tv_win);
        final AppCompatTextView tvWinTotal = dialog.findViewById(R.id.tv_win_total);
        final AppCompatTextView tvLossTotal = dialog.findViewById(R.id.tv_loss_total);
        final AppCompatButton btnDone = dialog.findViewById(R.id.btn_done);

        // Totals are computed once when the dialog opens, for the game id stored in preferences.
        getTotalWinAndLossAlgo2(tvWinTotal, tvLossTotal);
        tvLoss.setSelected(false);
        tvWin.setSelected(true);
        // Win is the default, matching the labels and hints set just before and after.
        switchCompat.setChecked(true);

        etWonAmount.setHint(getResources().getString(R.string.enter_amount_you_won));
        tilAmount.setHint(getResources().getString(R.string.enter_amount_you_won));
        switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    tvLoss.setSelected(false);
                    tvWin.setSelected(true);
                    etWonAmount.setHint(getResources().getString(R.string.enter_amount_you_won));
                    tilAmount.setHint(getResources().getString(R.string.enter_amount_you_won));
                } else {
                    tvLoss.setSelected(true);
                    tvWin.setSelected(false);
                    etWonAmount.setHint(getResources().getString(R.string.enter_amount_you_loss));
                    tilAmount.setHint(getResources().getString(R.string.enter_amount_you_loss));
                }
            }
        });

        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blank or whitespace-only input shows a toast and leaves the dialog open.
                if (TextUtils.isEmpty(etWonAmount.getText().toString().trim())) {
                    showToast(getString(R.string.please_enter_amount));
                    return;
                }
                int status = 0;
                if (switchCompat.isChecked())
                    status = 1; // WIN
                else
                    status = 0; //LOSS
                // The row is saved before the game id is reset below, because
                // insertDataIntoAlgo2Db looks up the row by that stored id.
                insertDataIntoAlgo2Db(etWonAmount.getText().toString().trim(), status);
                // Game id 0 marks that no session is open; SplashActivity only resumes a session
                // when the stored id is above 0.
                PreferenceUtils.getInstance().setGameId(0);
                PreferenceUtils.getInstance().setRound(0);
                Intent intent = new Intent(getApplicationContext(), DashboardActivity.class);
                // NEW_TASK together with CLEAR_TASK clears the existing activities of the task, so
                // back from the dashboard does not return to the finished session.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        });

        // The dialog takes 90% of the screen width, cut to an int; a 1080 px wide screen gives 972
        // px.
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.90);
        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    /**
     * Same dialog as openAmountDialogAlgo2, but totals come from getTotalWinAndLoss and the result
     * is written to the Game row.
     */
    private void openAmountDialog() {
        final Dialog dialog = new Dialog(BaseActivity.this);
        dialog.setContentView(R.layout.dialog_amount);
        final AppCompatEditText etWonAmount = dialog.findViewById(R.id.et_won_amount);
        final AppCompatTextView tvLoss = dialog.findViewById(R.id.tv_loss);
        final TextInputLayout tilAmount = dialog.findViewById(R.id.til_amount);
        final SwitchCompat switchCompat = dialog.findViewById(R.id.sw_switch);
        final AppCompatTextView tvWin = dialog.findViewById(R.id.tv_win);
        final AppCompatTextView tvWinTotal = dialog.findViewById(R.id.tv_win_total);
        final AppCompatTextView tvLossTotal = dialog.findViewById(R.id.tv_loss_total);
        final AppCompatButton btnDone = dialog.findViewById(R.id.btn_done);

        getTotalWinAndLoss(tvWinTotal, tvLossTotal);
        tvLoss.setSelected(false);
        tvWin.setSelected(true);
        switchCompat.setChecked(true);

        etWonAmount.setHint(getResources().getString(R.string.enter_amount_you_won));
        tilAmount.setHint(getResources().getString(R.string.enter_amount_you_won));
        switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    tvLoss.setSelected(false);
                    tvWin.setSelected(true);
                    etWonAmount.setHint(getResources().getString(R.string.enter_amount_you_won));
                    tilAmount.setHint(getResources().getString(R.string.enter_amount_you_won));
                } else {
                    tvLoss.setSelected(true);
                    tvWin.setSelected(false);
                    etWonAmount.setHint(getResources().getString(R.string.enter_amount_you_loss));
                    tilAmount.setHint(getResources().getString(R.string.enter_amount_you_loss));
                }
            }
        });

        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(etWonAmount.getText().toString().trim())) {
                    showToast(getString(R.string.please_enter_amount));
                    return;
                }
                int status = 0;
                if (switchCompat.isChecked())
                    status = 1; // WIN
                else
                    status = 0; //LOSS
                // Saved before the stored game id is reset, because insertDataIntoDb reads the row
                // by that id.
                insertDataIntoDb(etWonAmount.getText().toString().trim(), status);
                PreferenceUtils.getInstance().setGameId(0);
                PreferenceUtils.getInstance().setRound(0);
                Intent intent = new Intent(getApplicationContext(), DashboardActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
        // Same 90% width rule as in openAmountDialogAlgo2.
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.90);
        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    /**
     * Each stored spin of the current game counts once; it is a win when its number is among the
     * numbers getTopNumbers returns for the game's wheel sequence and that spin's own cold and hot
     * lists, so 3 hits in 5 spins show "3/5" wins and "2/5" losses.
     */
    private void getTotalWinAndLossAlgo2(AppCompatTextView tvWinTotal, AppCompatTextView tvLossTotal) {

        GameAlgo2 gameAlgo2 = AppDatabase.getInstance().getGameAlgo2Dao().getGameAlgo2Data(PreferenceUtils.getInstance().getGameId());
        ArrayList<GameRoundSpinAlgo2> gameRoundSpinAlgo2s = (ArrayList<GameRoundSpinAlgo2>) AppDatabase.getInstance().getGameRoundSpinAlgo2Dao().getGameRoundSpinAlgo2FromGameId(PreferenceUtils.getInstance().getGameId());
        int winTotal = 0, spinTotal = 0;
        for (int i = 0; i < gameRoundSpinAlgo2s.size(); i++) {
            spinTotal = spinTotal + 1;
            // Built fresh for each spin, cold numbers first and then hot; duplicates are kept.
            ArrayList<Integer> hotColdBoth = new ArrayList<>();

            hotColdBoth.addAll(gameRoundSpinAlgo2s.get(i).getColdNumberList());
            hotColdBoth.addAll(gameRoundSpinAlgo2s.get(i).getHotNumberList());

            ArrayList<Integer> topNumbers = CalculationHelperAlgo2.getInstance().getTopNumbers(gameAlgo2.getWheelNumberSequenceList(), hotColdBoth);
            if (topNumbers.contains(gameRoundSpinAlgo2s.get(i).getNumber()))
                winTotal = winTotal + 1;
        }
        // The string resources receive one preformatted "hits/spins" argument, and losses are
        // derived as spins minus wins.
        tvWinTotal.setText(getString(R.string.total_wins, String.valueOf(winTotal) + "/" + String.valueOf(spinTotal)));
        tvLossTotal.setText(getString(R.string.total_losses, String.valueOf(spinTotal - winTotal) + "/" + String.valueOf(spinTotal)));
    }

    /**
     * Rounds run from 1 to the stored round, and the spins of round i are checked against the list
     * caclulateTop19 returns for the game and i - 1; with round 2, round 1 spins use that list for
     * 0 and round 2 spins use it for 1, while a stored round of 0 shows 0/0.
     */
    private void getTotalWinAndLoss(AppCompatTextView tvWinTotal, AppCompatTextView tvLossTotal) {
        int winTotal = 0, spinTotal = 0;
        for (int i = 1; i <= PreferenceUtils.getInstance().getRound(); i++) {

            ArrayList<GameRoundSpin> arrGameRoundSpin = (ArrayList<GameRoundSpin>) AppDatabase.getInstance().getGameRoundSpinDao().getGameRoundSpin(i, PreferenceUtils.getInstance().getGameId());
            ArrayList<TopGeneratedNumber> arrTop19 = CalculationHelper.getInstance().caclulateTop19(PreferenceUtils.getInstance().getGameId(), i - 1);

            ArrayList<Integer> topNumbers = new ArrayList<>();
            for (int j = 0; j < arrTop19.size(); j++) {
                topNumbers.add(arrTop19.get(j).getNumber());
            }
            // Every spin in the round adds one to the total; a number found in that round's list
            // adds one win.
            for (int k = 0; k < arrGameRoundSpin.size(); k++) {
                spinTotal = spinTotal + 1;
                if (topNumbers.contains(arrGameRoundSpin.get(k).getNumber()))
                    winTotal = winTotal + 1;
            }

        }
        tvWinTotal.setText(getString(R.string.total_wins, String.valueOf(winTotal) + "/" + String.valueOf(spinTotal)));
        tvLossTotal.setText(getString(R.string.total_losses, String.valueOf(spinTotal - winTotal) + "/" + String.valueOf(spinTotal)));
    }

    /**
     * Loads the current Game row by the stored id, sets amount, status and end time from the
     * current clock, and writes the row back; Integer.parseInt throws NumberFormatException for
     * text that is not a whole number in int range, and nothing here catches it.
     */
    private void insertDataIntoDb(String amount, int status) {

        Game game = AppDatabase.getInstance().getGameDao().getGameData(PreferenceUtils.getInstance().getGameId());
        game.setAmount(Integer.parseInt(amount));
        game.setStatus(status);
        game.setEndGameDateTime(DateTimeUtil.getInstance().getServerDateTimeFormat(System.currentTimeMillis()));
        AppDatabase.getInstance().getGameDao().insertOrUpdate(game);
    }

    /**
     * Same update as insertDataIntoDb, applied to the GameAlgo2 row with the same stored id and
     * the same parseInt rule.
     */
    private void insertDataIntoAlgo2Db(String amount, int status) {

        GameAlgo2 gameAlgo2 = AppDatabase.getInstance().getGameAlgo2Dao().getGameAlgo2Data(PreferenceUtils.getInstance().getGameId());
        gameAlgo2.setAmount(Integer.parseInt(amount));
        gameAlgo2.setStatus(status);
        gameAlgo2.setEndGameDateTime(DateTimeUtil.getInstance().getServerDateTimeFormat(System.currentTimeMillis()));
        AppDatabase.getInstance().getGameAlgo2Dao().insertOrUpdate(gameAlgo2);
    }

    /**
     * Callers get the clicked button's label rather than an index and compare it with the same
     * string resource they passed to otherDialog.
     */
    public interface DismissListenerWithStatus {
        void onDismissed(String result);
    }
}
