/*
 * Stand-in for the Fabric crash-reporting SDK, which no registry here serves. It holds only what
 * AppClass calls and starts no service: nothing is reported anywhere.
 */
package io.fabric.sdk.android;

import android.content.Context;

import com.crashlytics.android.Crashlytics;

public class Fabric {
    public static void with(Context context, Crashlytics... kits) {
    }
}
