/*
 * Application subclass that starts Crashlytics through Fabric at launch and stores itself in
 * static fields so any code can reach the running instance.
 */
package com.talridex;

import android.app.Application;
import android.content.Context;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

public class AppClass extends Application {

	private static Context mContext;
	private static AppClass INSTANCE;

	/**
	 * Returns null until onCreate has stored mContext; after that, the first call caches the cast
	 * instance.
	 */
	public static AppClass getInstance() {
		if (INSTANCE == null)
			INSTANCE = (AppClass) mContext;
		return INSTANCE;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		if (!"release".equalsIgnoreCase("debug")) {
			Fabric.with(this, new Crashlytics());
		}

		mContext = this;
	}
}
