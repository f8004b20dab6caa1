/*
 * Main game activity: loading the class loads the native cocos2dcpp library, and each lifecycle
 * step, activity result and GumpSDK logout notice is passed on to SDKHelper's static methods.
 */
package com.velrora.renlong;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.gumptech.sdk.GumpSDK;
import com.velrora.renlong.sdk.SDKHelper;

public class renlong extends Activity implements GumpSDK.LogoutListener {
	static {
		System.loadLibrary("cocos2dcpp");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SDKHelper.initSDK(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Sign-in answers come back here under request codes 5001 or 5003, so SDKHelper only
		// learns the user through this forwarding.
		SDKHelper.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onResume() {
		super.onResume();
		SDKHelper.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		SDKHelper.onPause(this);
	}

	@Override
	protected void onDestroy() {
		// SDKHelper is torn down before super.onDestroy, which is the reverse of onCreate's order.
		SDKHelper.onDestroy();
		super.onDestroy();
	}

	@Override
	public void onLogout() {
		SDKHelper.sdklogoutCallBack();
	}
}
