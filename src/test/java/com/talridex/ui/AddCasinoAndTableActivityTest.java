/*
 * Drives the add-casino-and-table screen by filling its three text fields and clicking Add, then
 * checks the database and the latest toast. A successful add finishes the screen. A refused add
 * leaves it open and shows a toast. The tests show three rules. Casino names are trimmed and
 * matched ignoring case. A table name already under the same casino is refused, compared ignoring
 * case and surrounding spaces. A blank casino or table name stores nothing.
 */
package com.talridex.ui;

import android.widget.TextView;

import com.talridex.AppTestCase;
import com.talridex.R;
import com.talridex.database.model.Casino;
import com.talridex.database.model.CasinoTable;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AddCasinoAndTableActivityTest extends AppTestCase {

    /**
     * Sets all three fields on every call, so a remark typed by an earlier call is overwritten;
     * tests that do not care about the remark pass an empty one.
     */
    private static void add(AddCasinoAndTableActivity screen, String casino, String table, String remark) {
        ((TextView) screen.findViewById(R.id.aut_casino)).setText(casino);
        ((TextView) screen.findViewById(R.id.et_table_name)).setText(table);
        ((TextView) screen.findViewById(R.id.et_remark)).setText(remark);
        screen.findViewById(R.id.btnAdd).performClick();
    }

    /**
     * Looks tables up by the casino id read back from the database; the duplicate test expects
     * them in the order they were stored, with the second table at index 1.
     */
    private static List<CasinoTable> tablesOf(Casino casino) {
        return db().getCasinoTableDao().getTableFromCasino(casino.getCasinoId());
    }

    @Test
    public void addsANewCasinoWithItsTable() {
        AddCasinoAndTableActivity screen = start(AddCasinoAndTableActivity.class);
        // The casino name has spaces at both ends; the stored name is expected without them.
        add(screen, " Casino One ", "Table 1", "by the bar");

        assertTrue(screen.isFinishing());
        List<Casino> casinos = db().getCasinoDao().getAllCasino();
        assertEquals(1, casinos.size());
        assertEquals("Casino One", casinos.get(0).getCasinoName());
        CasinoTable table = tablesOf(casinos.get(0)).get(0);
        assertEquals("Table 1", table.getCasinoTableName());
        assertEquals("by the bar", table.getRemark());
    }

    @Test
    public void addsTablesToAKnownCasinoButNoDuplicateName() {
        addTable("Other", "Table 1");
        // Table 1 also exists under another casino, so only the table list of the matching casino
        // counts as a duplicate.
        addTable("Casino One", "Table 1");
        AddCasinoAndTableActivity screen = start(AddCasinoAndTableActivity.class);

        // Lower case and a leading space still match the stored Casino One and Table 1, so the add
        // is refused and the screen stays open.
        add(screen, "casino one", " TABLE 1", "");
        assertEquals("Table is already exist in casio", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        add(screen, "casino one", "Table 2", "");
        assertTrue(screen.isFinishing());
        List<Casino> casinos = db().getCasinoDao().getAllCasino();
        // Still two casinos: the lower-case name reused Casino One, read at index 1, which now
        // holds Table 1 and Table 2.
        assertEquals(2, casinos.size());
        assertEquals(2, tablesOf(casinos.get(1)).size());
        assertEquals("Table 2", tablesOf(casinos.get(1)).get(1).getCasinoTableName());
    }

    @Test
    public void refusesAnEmptyCasinoOrTableName() {
        AddCasinoAndTableActivity screen = start(AddCasinoAndTableActivity.class);

        // A casino name of spaces alone counts as empty even when the table name is valid.
        add(screen, "  ", "Table 1", "");
        assertEquals(screen.getString(R.string.please_enter_casino_name), ShadowToast.getTextOfLatestToast());
        add(screen, "Casino One", " ", "");
        assertEquals(screen.getString(R.string.please_enter_table_name), ShadowToast.getTextOfLatestToast());

        assertFalse(screen.isFinishing());
        // Neither refused add stored a casino.
        assertTrue(db().getCasinoDao().getAllCasino().isEmpty());
    }
}
