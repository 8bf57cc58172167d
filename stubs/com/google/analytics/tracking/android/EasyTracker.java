// Stand-in for Google Analytics v3 (served by no registry here): logs each call, sends nothing.
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class EasyTracker {
	public static EasyTracker getInstance(Context context) {
		// This returns a new object on every call, while the library returns one shared instance.
		return new EasyTracker();
	}

	public void activityStart(Activity activity) {
		Log.i("EasyTracker", "activityStart");
	}

	public void activityStop(Activity activity) {
		Log.i("EasyTracker", "activityStop");
	}
}
