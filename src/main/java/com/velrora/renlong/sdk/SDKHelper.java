/*
 * Bridges native game code to the GumpSDK login flow, the MOL payment activity and the AppsFlyer
 * and Facebook trackers through static methods. initSDK must run first: it stores the context,
 * creates the shared SDKCallbacks and builds the main-thread handler. Requests such as login,
 * logout and pay are posted to the main thread with a delay. Login results come back through
 * onActivityResult, and payment results through a MolCallBack. Both reach native code through
 * SDKCallbacks, whose fields back the nickName, userId, session and isLogined queries.
 */
package com.velrora.renlong.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.appsflyer.AppsFlyerLib;
import com.facebook.AppEventsLogger;
import com.ganpu.mollib.ChoosePayTypeActivity;
import com.ganpu.mollib.MolCallBack;
import com.gumptech.sdk.GumpSDK;
import com.velrora.renlong.MD5Helper;
import com.velrora.renlong.renlong;

import gt.ninja.online.thai.R;

public class SDKHelper {

	/**
	 * All state is static and shared. sContext is cast to Activity and to renlong in login, so it
	 * must be that activity.
	 */
	protected static Handler sMainThreadHandler = null;
	protected static GLSurfaceView sGLSurfaceView = null;
	protected static SDKCallbacks sCallbacks;
	protected static Context sContext;

	/**
	 * Uses queueEvent to run r on the GL thread. Before setGLSurfaceView has been called, r runs
	 * synchronously on the caller's thread instead.
	 */
	public static void runOnGLThread(Runnable r) {
		if (sGLSurfaceView == null) {
			Log.i("TencentAPIHelper", "runOnGLThread sGLSurfaceView is null");
			r.run();
			return;
		}
		
    	sGLSurfaceView.queueEvent(r);
    }
    
    /**
     * Posts r with a fixed 300 ms delay. If initSDK has not created the handler yet, the runnable
     * is dropped without running.
     */
    public static void runOnMainThread(Runnable r) {
    	if (sMainThreadHandler == null) {
    		return;
    	}
    	
    	sMainThreadHandler.postDelayed(r, 300);
    }

	public static void setGLSurfaceView(GLSurfaceView view) {
		sGLSurfaceView = view;
	}

	/**
	 * Set only by logout. Once it is true, later login calls go to GumpSDK.logout instead of
	 * GumpSDK.start.
	 */
	protected static boolean isHasLoginOut = false;
	/**
	 * A null context returns without setting anything. The new Handler binds to the looper of the
	 * calling thread, which then runs every runOnMainThread task.
	 */
	public static void initSDK( Context context ) {
		if( context == null )
			return;
		sContext = context;
		sCallbacks = new SDKCallbacks();
	    if (sMainThreadHandler == null) {
	    	sMainThreadHandler = new Handler();
	    }
	    AppsFlyerLib.sendTracking(sContext);
		GumpSDK.init(context.getString(R.string.app_id), context.getString(R.string.app_key), context.getString(R.string.facebook_loginappid));

	}

	public static void login(){
		runOnMainThread(new Runnable() {
			@Override
			public void run() {
				if(!isHasLoginOut) {
					GumpSDK.start((Activity) sContext);
				} else {
					GumpSDK.logout((Activity) sContext, (renlong) sContext);
				}
			}
		});
	}   

	public static void logout(){  
		runOnMainThread(new Runnable() {
			@Override
			public void run() {
				// The flag is set before loginOutFinish clears the account fields, so the next
				// login() takes the logout branch.
				isHasLoginOut = true;
				sCallbacks.loginOutFinish();
			}
		});
   	}

	public static void pay(final String dealno, final String productID, final String productName, final String callbackurl, final float price){
		// Takes the third underscore-separated part of dealno as the customer id. For "a_b_c_d"
		// that is "c". It is computed on the caller's thread, before the post.
		final String custromGameId = dealno.split("_")[2];
		runOnMainThread(new Runnable() {
			@Override
			public void run() {
				Intent intent = new Intent();
				Log.d("1111",dealno);

				intent.setClass(sContext, ChoosePayTypeActivity.class);
				// The signature is the MD5 of merchant id, deal number and secret pin, joined in
				// that order. It is appended after the other query parameters of the verify URL
				// handed to the payment-type activity.
				String md5Str = MD5Helper.getMD5(sContext.getString(R.string.merchant_id)+dealno+sContext.getString(R.string.secret_pin));
				String requestUrl = sContext.getString(R.string.verify_url)+"&merchantid="+sContext.getString(R.string.merchant_id)+"&mref_id="+dealno+"&gameid="+sContext.getString(R.string.game_id)+"&cus_id="+custromGameId+"&back_url="+sContext.getString(R.string.back_url)+"&signature="+md5Str;
				intent.putExtra("requestUrl", requestUrl);

				ChoosePayTypeActivity.invokeActivity((Activity) sContext, intent, new MolCallBack() {
					@Override
					public void callback(String result) {
						System.out.print(result);
						Log.d("result",result);
						// payFinish is signalled for any result string; the string itself is only
						// logged.
						sCallbacks.payFinish();
					}
				});
			}
		});
   	}

	/**
	 * Only logs the user out, and only when a session token is held; otherwise it does nothing.
	 */
	public static void openUserCenter() {
		if (isLogined()) {
			logout();
		}
	}
   	
   	public static void track_ids() {
		AppEventsLogger.activateApp(sContext, sContext.getString(R.string.facebook_trackappid));
   	}


   	public static void openHyperlink(String link)  {
   		Uri uri = Uri.parse(link);
   		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
   		sContext.startActivity(intent);
   	}
   	
   	public static void onResume(Context context) {
   	}
   	
   	public static void onPause(Context context) {
   	}
   	
   	public static void onDestroy(){
   		
   	}

	public static void sdklogoutCallBack(){
	}
   	
   	public static boolean onExit() {
   		return false;
   	}

	public static void onActivityResult(int requestCode, int resultCode, Intent intent){
		Log.d("Main","activity requestCode:"+requestCode+",resultCode:"+resultCode);
		// Both request codes read userId, or -1 if it is absent, and sessionKey. The id is used as
		// both account ID and account name. Only 5001 also sends a login tracking event. Other
		// request or result codes trigger no callback.
		if(requestCode==5001){
			if(resultCode==Activity.RESULT_OK){

				int uid=intent.getIntExtra("userId", -1);
				String sessionkey=intent.getStringExtra("sessionKey");
				AppsFlyerLib.sendTrackingWithEvent(sContext, "login", Integer.toString(uid));
				sCallbacks.loginFinish(true, Integer.toString(uid), Integer.toString(uid), sessionkey);
			}
			else if(resultCode==Activity.RESULT_CANCELED){
				Toast.makeText(sContext, "cancel login", Toast.LENGTH_SHORT).show();
				sCallbacks.loginCancelFinish();
			}
		}
		else if(requestCode==5003){
			if(resultCode==Activity.RESULT_OK){

				int uid=intent.getIntExtra("userId", -1);
				String sessionkey=intent.getStringExtra("sessionKey");
				sCallbacks.loginFinish(true, Integer.toString(uid), Integer.toString(uid), sessionkey);
			}
			else if(resultCode==Activity.RESULT_CANCELED){
				Toast.makeText(sContext, "cancel login", Toast.LENGTH_SHORT).show();
				sCallbacks.loginCancelFinish();
			}
		}
	}
   	
   	/////////////////////////////////////////////////////////////////////////
   	
	public static String nickName() {
		// Each accessor maps a null field to an empty string, so callers never receive null.
		if (sCallbacks.mAccountName == null)
			return "";
		return sCallbacks.mAccountName;
	}
	
	public static String userId() {
		if (sCallbacks.mAccountID == null)
			return "";
		return sCallbacks.mAccountID;
	}
	
	public static String session() {
		if (sCallbacks.mToken == null)
			return "";
		return sCallbacks.mToken;
	}
   	
	/**
	 * Logged in means a non-empty session token. For example, after a failed login or a logout the
	 * token is null, session() returns "", and this yields false.
	 */
	public static boolean isLogined() {
		String id = session();
		return id != null && id.length() > 0;
	}
}
