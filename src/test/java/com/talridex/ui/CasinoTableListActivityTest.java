/*
 * Robolectric tests for the casino table list. Rows show casino, table and a formatted time in
 * stored order, and tapping a row starts the cold pick for that table. An empty message shows
 * until a table exists. The second test adds a table through the floating button and the add
 * screen, then pauses and resumes the list before checking it.
 */
package com.talridex.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.talridex.AppTestCase;
import com.talridex.R;
import com.talridex.ui.Algorithem2.Algo2ChooseColdNumberActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class CasinoTableListActivityTest extends AppTestCase {

    @Test
    public void listsTablesAndATapStartsTheColdPick() {
        addTable("Casino One", "Table 1");
        int tableId = addTable("Casino Two", "Table A");

        CasinoTableListActivity list = start(CasinoTableListActivity.class);
        assertEquals(Arrays.asList("Casino One | Table 1 | 01 Dec 2026 08:00 PM",
                "Casino Two | Table A | 01 Dec 2026 08:00 PM"), rows(list));
        assertEquals(View.GONE, list.findViewById(R.id.tv_no_data).getVisibility());

        // Tapping the second row must send that table's id, the one returned by the second insert.
        tapRow(list, 1, 0);
        Intent intent = shadowOf(list).peekNextStartedActivity();
        assertEquals(tableId, intent.getIntExtra("TABLE_ID", 0));
        startNext(list, Algo2ChooseColdNumberActivity.class);
    }

    @Test
    public void showsItsEmptyMessageUntilATableIsAddedThroughTheFab() {
        // Built with a controller instead of the start helper, so the same activity can be paused
        // and resumed later.
        ActivityController<CasinoTableListActivity> controller = Robolectric.buildActivity(CasinoTableListActivity.class).setup();
        CasinoTableListActivity list = controller.get();
        View empty = list.findViewById(R.id.tv_no_data);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(list.getString(R.string.no_casino_available_please_add_casino_and_table_name), ((TextView) empty).getText().toString());

        list.findViewById(R.id.fabAdd).performClick();
        AddCasinoAndTableActivity add = startNext(list, AddCasinoAndTableActivity.class);
        ((TextView) add.findViewById(R.id.aut_casino)).setText("Casino One");
        ((TextView) add.findViewById(R.id.et_table_name)).setText("Table 1");
        add.findViewById(R.id.btnAdd).performClick();
        // The list is checked only after a pause and resume. The empty view read earlier belongs
        // to the same activity, so its new visibility reflects the reloaded data.
        controller.pause().resume();

        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(1, rows(list).size());
    }
}
