/*
 * Checks the filterable list adapter through SpinListAdapter on a FilterRecyclerView. The
 * adapter's showEmptyDataView callback is counted and passed to the list, which shows the message
 * in a holder view. One test follows the count and the holder's visibility as items are added,
 * replaced and removed. The other checks that the lists passed to setItems and addItems are
 * copied.
 */
package com.talridex.customview.recyclerview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.talridex.AppTestCase;
import com.talridex.R;
import com.talridex.database.model.GameRoundSpin;
import com.talridex.ui.SpinListAdapter;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class FilterableAdapterTest extends AppTestCase {

    private final Context context = RuntimeEnvironment.getApplication();
    private FilterRecyclerView list;
    private TextView holder;
    private SpinListAdapter adapter;
    /**
     * Counts the adapter's showEmptyDataView calls.
     */
    private int emptyCalls;

    // Wired as the list screens do: the screen's showEmptyDataView shows its message in the
    // list's holder.
    @Before
    public void wireList() {
        list = new FilterRecyclerView(context);
        holder = new TextView(context);
        // Starts hidden, so that its visibility shows whether the list showed it.
        holder.setVisibility(View.GONE);
        list.setEmptyMsgHolder(holder);
        adapter = new SpinListAdapter(context, new BaseRecyclerListener<GameRoundSpin>() {
            @Override
            public void onRecyclerItemClick(View view, int position, GameRoundSpin data) {
            }

            @Override
            public void showEmptyDataView(int position) {
                emptyCalls++;
                list.showEmptyDataView(context.getString(R.string.no_score_available_please_add_your_score));
            }
        });
        list.setAdapter(adapter);
    }

    private static GameRoundSpin spin(int number) {
        GameRoundSpin spin = new GameRoundSpin();
        spin.setNumber(number);
        return spin;
    }

    private List<Integer> shown() {
        List<Integer> numbers = new ArrayList<>();
        for (GameRoundSpin spin : adapter.getAllFilterItems())
            numbers.add(spin.getNumber());
        return numbers;
    }

    /**
     * The text is checked even when hidden, since once shown it stays set and only the visibility
     * changes.
     */
    private void assertEmptyMessage(int calls, boolean shown) {
        assertEquals(calls, emptyCalls);
        assertEquals(shown ? View.VISIBLE : View.GONE, holder.getVisibility());
        assertEquals(context.getString(R.string.no_score_available_please_add_your_score), holder.getText().toString());
    }

    @Test
    public void emptyMessageShowsWheneverTheListEndsEmptyAndHidesOnceRowsCome() {
        // Notifying an empty adapter calls the callback once.
        adapter.notifyDataSetChanged();
        assertEmptyMessage(1, true);

        // Rows arriving hide the holder without a callback, and a non-empty setItems makes none
        // either.
        adapter.addItems(list(spin(17), spin(0)));
        assertEmptyMessage(1, false);
        adapter.setItems(list(spin(5)));
        assertEmptyMessage(1, false);

        // Each change that leaves the list empty calls again: setItems with no items, then
        // removeAllItems.
        adapter.setItems(Collections.<GameRoundSpin>emptyList());
        assertEmptyMessage(2, true);

        adapter.addItem(spin(36));
        assertEmptyMessage(2, false);
        adapter.removeAllItems();
        assertEmptyMessage(3, true);
    }

    @Test
    public void setItemsReplacesAndAddItemsAppendsACopy() {
        ArrayList<GameRoundSpin> callers = list(spin(17), spin(0));
        adapter.addItems(callers);
        // Added after the call, so it must not reach the adapter.
        callers.add(spin(9));
        adapter.addItems(list(spin(36)));
        assertEquals(list(17, 0, 36), shown());
        assertEquals(3, adapter.getItemCount());

        ArrayList<GameRoundSpin> replacement = list(spin(5), spin(8));
        adapter.setItems(replacement);
        // Cleared after setItems, which must not empty the adapter.
        replacement.clear();
        assertEquals(list(5, 8), shown());
    }

    /**
     * Generic, so spins can be passed as lists.
     */
    @SafeVarargs
    private static <T> ArrayList<T> list(T... items) {
        ArrayList<T> list = new ArrayList<>();
        Collections.addAll(list, items);
        return list;
    }
}
