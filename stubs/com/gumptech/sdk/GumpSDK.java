// Stand-in for the GumpSDK sign-in service: opens its sign-in screen, whose answer reaches onActivityResult.
package com.gumptech.sdk;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

public class GumpSDK {
	public interface LogoutListener {
		void onLogout();
	}

	public static void init(String appId, String appKey, String facebookAppId) {
		Log.i("GumpSDK", "init " + appId + " " + appKey + " " + facebookAppId);
	}

	public static void start(Activity activity) {
		activity.startActivityForResult(new Intent("com.gumptech.sdk.SIGN_IN"), 5001);
	}

	public static void logout(Activity activity, LogoutListener listener) {
		listener.onLogout();
		activity.startActivityForResult(new Intent("com.gumptech.sdk.SIGN_IN"), 5003);
	}
}
