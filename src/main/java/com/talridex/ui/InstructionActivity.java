/*
 * Shows one block of help text chosen by the intent's TYPE extra: "INSTRUCTION" selects the
 * instructions string and "NEW_FEARURS" the new-features string. Each is rendered from HTML, with
 * a matching toolbar title.
 */
package com.talridex.ui;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.text.Html;

import com.talridex.BaseActivity;
import com.talridex.R;

public class InstructionActivity extends BaseActivity {

    private AppCompatTextView tvText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intruction);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            // Enable the Up button
            getSupportActionBar().setTitle(getString(R.string.instructions));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        tvText = findViewById(R.id.tv_text);

        if (getIntent() != null) {
            String stringExtra = getIntent().getStringExtra("TYPE");

            // The comparison ignores case. A TYPE that matches neither value leaves the text view
            // empty and keeps the default title.
            if (stringExtra.equalsIgnoreCase("INSTRUCTION")) {
                getSupportActionBar().setTitle(getString(R.string.instructions));
                String instructionText = getString(R.string.instruction_text);
                tvText.setText(Html.fromHtml(instructionText));
            }
            if (stringExtra.equalsIgnoreCase("NEW_FEARURS")) {
                getSupportActionBar().setTitle(getString(R.string.addition_feature));
                String newFeatureText = getString(R.string.new_feature_text);
                tvText.setText(Html.fromHtml(newFeatureText));
            }
        }
    }
}
