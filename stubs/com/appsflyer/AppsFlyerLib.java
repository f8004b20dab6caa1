// Stand-in for AppsFlyer's ad attribution SDK (not served): logs what it is told.
package com.appsflyer;

import android.content.Context;
import android.util.Log;

public class AppsFlyerLib {
	public static void setAppsFlyerKey(String key) {
		Log.i("AppsFlyerLib", "setAppsFlyerKey " + key);
	}

	public static void setCurrencyCode(String code) {
		Log.i("AppsFlyerLib", "setCurrencyCode " + code);
	}

	public static void sendTracking(Context context) {
		Log.i("AppsFlyerLib", "sendTracking");
	}

	public static void sendTrackingWithEvent(Context context, String event, String value) {
		Log.i("AppsFlyerLib", "sendTrackingWithEvent " + event + " " + value);
	}
}
