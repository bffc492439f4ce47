package com.talridex;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as the launcher does, under Robolectric: SplashActivity, past its 3-second delay,
 * then prints the screen it opens and the texts shown there. Run it with the README's start
 * command; it is not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void start() {
        // The splash logo turns forever; frames then come only as the clock is advanced.
        ShadowChoreographer.setPaused(true);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("Started " + splash.getClass().getSimpleName());
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(classOf(next), next).setup().get();
        System.out.println("Opened " + screen.getClass().getSimpleName() + ", showing:");
        printTexts(screen.getWindow().getDecorView());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println("  " + ((TextView) view).getText().toString().replace('\n', ' '));
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                printTexts(((ViewGroup) view).getChildAt(i));
    }
}
