package com.talridex;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talridex.database.AppDatabase;
import com.talridex.database.model.Casino;
import com.talridex.database.model.CasinoTable;
import com.talridex.database.model.Game;
import com.talridex.database.model.GameRoundSpin;
import com.talridex.database.model.algorithem2.GameAlgo2;
import com.talridex.database.model.algorithem2.GameRoundSpinAlgo2;
import com.talridex.utils.Const;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: each test gets a fresh application, database and preferences, as the
 * app has on a fresh install. Helpers start screens the way their callers do and read what they
 * show.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    @Before
    public void freshApp() throws Exception {
        // Robolectric keeps the app's own statics between tests: drop the cached application and
        // database so that this test's are used.
        setStatic(AppClass.class, "INSTANCE", null);
        setStatic(AppDatabase.class, "appDatabase", null);
        // The splash logo turns forever; frames then come only as the clock is advanced.
        ShadowChoreographer.setPaused(true);
        // Background tasks run at once, their results on the next idle of the main looper.
        ShadowPausedAsyncTask.overrideExecutor(new Executor() {
            @Override
            public void execute(Runnable command) {
                command.run();
            }
        });
    }

    @After
    public void closeDatabase() throws Exception {
        Field field = AppDatabase.class.getDeclaredField("appDatabase");
        field.setAccessible(true);
        AppDatabase database = (AppDatabase) field.get(null);
        if (database != null)
            database.close();
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    protected static AppDatabase db() {
        return AppDatabase.getInstance();
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Starts the screen that the given one started last, with the intent it was given.
     */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T startNext(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        org.junit.Assert.assertEquals(expected.getName(), intent.getComponent().getClassName());
        return start(expected, intent);
    }

    protected static void idle() {
        ShadowLooper.idleMainLooper();
    }

    protected static ArrayList<Integer> list(Integer... numbers) {
        return new ArrayList<>(Arrays.asList(numbers));
    }

    /**
     * Inserts a casino with one table, as AddCasinoAndTableActivity does, and returns the table id.
     */
    protected static int addTable(String casinoName, String tableName) {
        Casino casino = new Casino();
        casino.setCasinoName(casinoName);
        int casinoId = (int) db().getCasinoDao().insertCasino(casino);
        CasinoTable table = new CasinoTable();
        table.setCasinoId(casinoId);
        table.setCasinoTableName(tableName);
        table.setDateTime("2026-12-01 20:00:00");
        db().getCasinoTableDao().insert(table);
        return db().getCasinoTableDao().getTableFromCasino(casinoId).get(0).getCasinoTableId();
    }

    /**
     * Inserts an algorithm-2 game on the wheel of Const with the given picks, as the hot-number
     * screen does, and returns its id.
     */
    protected static int addAlgo2Game(int tableId, ArrayList<Integer> cold, ArrayList<Integer> hot) {
        GameAlgo2 game = new GameAlgo2();
        game.setCasinoTableId(tableId);
        game.setWheelNumberSequenceList(Const.getInstance().wheelNumberArrayList);
        game.setLatestColdNumberList(cold);
        game.setLatestHotNumberList(hot);
        game.setStartGameDateTime("2026-12-01 20:00:00");
        return (int) db().getGameAlgo2Dao().insertOrUpdate(game);
    }

    protected static void addAlgo2Spins(int gameId, int round, Integer... numbers) {
        GameAlgo2 game = db().getGameAlgo2Dao().getGameAlgo2Data(gameId);
        for (int number : numbers) {
            GameRoundSpinAlgo2 spin = new GameRoundSpinAlgo2();
            spin.setGameAlgo2Id(gameId);
            spin.setRound(round);
            spin.setNumber(number);
            spin.setColdNumberList(game.getLatestColdNumberList());
            spin.setHotNumberList(game.getLatestHotNumberList());
            db().getGameRoundSpinAlgo2Dao().insert(spin);
        }
    }

    /**
     * Inserts an algorithm-1 game on the wheel of Const with the given hot numbers, as
     * AddInitialSpinActivity does, and returns its id.
     */
    protected static int addAlgo1Game(int tableId, ArrayList<Integer> hot) {
        Game game = new Game();
        game.setCasinoTableId(tableId);
        game.setWheelNumberSequenceList(Const.getInstance().wheelNumberArrayList);
        game.setHotNumberList(hot);
        game.setStartGameDateTime("2026-12-01 20:00:00");
        return (int) db().getGameDao().insertOrUpdate(game);
    }

    protected static void addAlgo1Spins(int gameId, int round, Integer... numbers) {
        for (int number : numbers) {
            GameRoundSpin spin = new GameRoundSpin();
            spin.setGameId(gameId);
            spin.setRound(round);
            spin.setNumber(number);
            db().getGameRoundSpinDao().insert(spin);
        }
    }

    /**
     * Taps the button with the given label on the two-button prompt that BaseActivity.otherDialog
     * shows last.
     */
    protected static void tapPrompt(String label) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("no prompt shown", dialog);
        for (int which : new int[]{AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE}) {
            if (dialog.getButton(which).getText().toString().equals(label)) {
                dialog.getButton(which).performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no button " + label);
    }

    protected static Dialog latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog shown", dialog);
        return dialog;
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * The texts of the visible views under the given one, in layout order.
     */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collectTexts(view, texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
    }

    /**
     * The texts shown by the rows of a list, one string per row.
     */
    protected static List<String> rows(Activity activity) {
        android.support.v7.widget.RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            rows.add(String.join(" | ", texts(list.getChildAt(i))));
        return rows;
    }

    /**
     * Taps the view with the given id inside row number position of the list (the row itself when
     * id is 0).
     */
    protected static void tapRow(Activity activity, int position, int id) {
        rows(activity);
        android.support.v7.widget.RecyclerView list = activity.findViewById(R.id.recyclerView);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (id == 0 ? row : row.findViewById(id)).performClick();
        idle();
    }
}
