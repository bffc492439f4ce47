/*
 * Robolectric test that the instruction screen takes its action bar title and body text from the
 * TYPE extra, for both the instruction type and the new-feature type.
 */
package com.talridex.ui;

import android.content.Intent;
import android.text.Html;

import com.talridex.AppTestCase;
import com.talridex.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class InstructionActivityTest extends AppTestCase {

    private static void assertShows(String type, int title, int body) {
        Intent intent = new Intent().putExtra("TYPE", type);
        InstructionActivity screen = start(InstructionActivity.class, intent);
        assertEquals(screen.getString(title), screen.getSupportActionBar().getTitle().toString());
        // The expected body is the string resource passed through HTML parsing, because the view
        // shows rendered text rather than raw markup.
        assertEquals(Html.fromHtml(screen.getString(body)).toString(), text(screen, R.id.tv_text));
    }

    @Test
    public void showsTheTextChosenByType() {
        assertShows("INSTRUCTION", R.string.instructions, R.string.instruction_text);
        assertShows("NEW_FEARURS", R.string.addition_feature, R.string.new_feature_text);
    }
}
