/*
 * Relays account and payment outcomes from the Java side to native code, and keeps the current
 * account ID, name and token in instance fields. Each result method updates those fields first. It
 * then hands the matching native call to SDKHelper.runOnGLThread, so native code reacts on the GL
 * thread, or at once on the caller's thread if no surface view is set.
 */
package com.velrora.renlong.sdk;

public class SDKCallbacks {
	public String mAccountID = null;
	public String mAccountName = null;
	public String mToken = null;
	
	///////////////////////////////////////////////////////////////////////////
	// native

	private static native void loginCancel();
	private static native void loginError(String num);
	private static native void didLogined();
	private static native void didLogouted();
	
	private static native void didPayFinish();
	private static native void didPayFaile(int error);
	private static native void didLeavePlatform();


	/**
	 * On failure all three fields are cleared before loginError is queued, so session() reads
	 * empty and isLogined() is false when native code reacts. The error passed is always an empty
	 * string.
	 */
	public void loginFinish(Boolean bsuess,String accountid,String accountname,final String token) {
		if (!bsuess) {
			mAccountID = null;
			mAccountName = null;
			mToken = null;
			
			SDKHelper.runOnGLThread(new Runnable() {
	    		@Override
	    		public void run() {
	    			loginError("");
	    		}
	    	});
			
			return;
		}
		
		mAccountID = accountid;
		mAccountName = accountname;
		mToken = token;
		
		SDKHelper.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				didLogined();
			}
		});
		
	}

	public void loginCancelFinish() {
		SDKHelper.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				loginCancel();
			}
		});
	}

	/**
	 * Clears the account fields before queuing didLogouted, so native code sees a logged-out state
	 * if it queries SDKHelper.
	 */
	public void loginOutFinish() {
		mAccountID = null;
		mAccountName = null;
		mToken = null;
		SDKHelper.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				didLogouted();
			}
		});
	}

	public void payFinish() {
		SDKHelper.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				didPayFinish();
			}
		});
	}

	public void webviewFinish() {
		SDKHelper.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				didLeavePlatform();
			}
		});
	}


	///////////////////////////////////////////////////////////////////////////
	// sdk func

	public void exitGameCancle() {
	}

	public void animationFinish(){
		
	}

	public void exitGameFinish() {
		
	}
}
