/*
 * Shows a fullscreen splash screen with a spinning logo, then after a three-second delay moves on.
 * A stored game id above 0 means an unfinished session, so it opens Algo2AddSpinActivity;
 * otherwise it opens the dashboard. Leaving the screen cancels both the pending move and the spin,
 * and coming back restarts them, so the move only happens while the screen is visible.
 */
package com.talridex;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;

import com.talridex.ui.Algorithem2.Algo2AddSpinActivity;
import com.talridex.ui.DashboardActivity;
import com.talridex.utils.PreferenceUtils;

public class SplashActivity extends AppCompatActivity {
    private AppCompatImageView imageView;
    private AppCompatTextView appName;
    private AppCompatTextView tvVersionName;
    Handler delayHandler = new Handler();
    /**
     * Delay in milliseconds; onRestart posts the move again with the same delay, so the wait
     * starts over in full.
     */
    private long SPLASH_TIME_OUT = 3000;

    Runnable nextScreenRunnable = new Runnable() {
        @Override
        public void run() {
            moveToNextScreen();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flags are set before setContentView, so the layout is drawn without the
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        initView();
        startImageRotation();

        delayHandler.postDelayed(nextScreenRunnable, SPLASH_TIME_OUT);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        startImageRotation();
        // The runnable was removed in onStop, so this posts the only pending move.
        delayHandler.postDelayed(nextScreenRunnable, SPLASH_TIME_OUT);
    }

    /**
     * Leaving the screen, by back or otherwise, drops the pending move and stops the logo;
     * onRestart starts both again.
     */
    @Override
    protected void onStop() {
        super.onStop();
        delayHandler.removeCallbacks(nextScreenRunnable);
        imageView.animate().cancel();
    }

    private void moveToNextScreen() {
        // BaseActivity resets the id to 0 when a session ends, so only an unended session takes
        // this branch.
        if (PreferenceUtils.getInstance().getGameId() > 0) {
            Intent intent = new Intent(SplashActivity.this, Algo2AddSpinActivity.class);
            // Tells the target activity that it was opened from the splash screen.
            intent.putExtra("IS_FROM", "SPLASH_ACTIVITY");
            startActivity(intent);
            finish();
        } else {
            startActivity(new Intent(this, DashboardActivity.class));
            finish();
        }
    }

    void startImageRotation() {
        // Re-posts itself as end action so the logo keeps spinning until onStop cancels the turn
        Runnable r = new Runnable() {
            @Override
            public void run() {
                imageView.animate()
                        .rotationBy(360)
                        .withEndAction(this)
                        .setDuration(3000)
                        .setInterpolator(new LinearInterpolator())
                        .start();
            }
        };
        // The first turn hands over to r, which chains further turns of 3000 ms each.
        imageView.animate()
                .rotationBy(360)
                .withEndAction(r)
                .setDuration(3000)
                .setInterpolator(new LinearInterpolator())
                .start();
    }

    private void initView() {
        imageView = findViewById(R.id.imageView);
        tvVersionName = findViewById(R.id.tv_version_name);
        // The version label is fixed text, not read from the package.
        tvVersionName.setText("V 1.0");
        appName = findViewById(R.id.app_name);
        // Html.fromHtml renders markup contained in the string resource.
        appName.setText(Html.fromHtml(getString(R.string.app_name_splash)));
    }
}
