/*
 * Stand-in for the Crashlytics kit of the Fabric crash-reporting SDK, which no registry here
 * serves. AppClass only creates it and hands it to Fabric.with.
 */
package com.crashlytics.android;

public class Crashlytics {
}
