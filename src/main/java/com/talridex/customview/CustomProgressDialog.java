package com.talridex.customview;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The loading dialog: a spinner, with the message beside it when one is given. It cannot be
 * cancelled by the user; BaseActivity.hideLoading dismisses it.
 */
public class CustomProgressDialog extends Dialog {

    public CustomProgressDialog(Context context, int style) {
        this(context, style, null);
    }

    public CustomProgressDialog(Context context, int style, String message) {
        super(context, style);
        setCancelable(false);
        LinearLayout layout = new LinearLayout(context);
        layout.addView(new ProgressBar(context));
        if (!TextUtils.isEmpty(message)) {
            TextView messageText = new TextView(context);
            messageText.setText(message);
            layout.addView(messageText);
        }
        setContentView(layout);
    }
}
