/*
 * Shows a splash layout and sets the AppsFlyer key and the THB currency code. After 900 ms it
 * starts the next activity. The target is chosen by the isobb string resource, which is parsed
 * once in onCreate into a static field.
 */
package com.velrora.renlong.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import com.appsflyer.AppsFlyerLib;
import com.velrora.renlong.hydr_thai.R;
import com.velrora.renlong.renlong;

public class SplashScreen extends Activity {
	private static Handler sHandler = null;
	private static int isobb;
    @Override
    public void onCreate(Bundle icicle) {
    	super.onCreate(icicle);
    	getWindow().setFormat(PixelFormat.RGBA_8888);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DITHER);
        Resources res = this.getResources();
		res.getDrawable(R.drawable.bkcolor);
		// Only the value 1 selects SampleDownloaderActivity. Any other integer starts the renlong
		// activity.
		isobb = Integer.parseInt(res.getString(gt.ninja.online.thai.R.string.isobb));
        setContentView( gt.ninja.online.thai.R.layout.status_bar_ongoing_event_progress_bar );
        AppsFlyerLib.setAppsFlyerKey("YOUR_APPSFLYER_KEY");
        AppsFlyerLib.setCurrencyCode("THB");
    	sHandler = new Handler();
        // The delay runs on the handler created just above, which is bound to this activity's main
        // thread, so changeLogo can start activities directly.
        sHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				changeLogo();
			}
		}, 900);
    }
    
    private void changeLogo() {
        Intent mainIntent = null;
        if (isobb == 1){
        	mainIntent = new Intent(this,SampleDownloaderActivity.class);
        }else{
        	mainIntent = new Intent(this,renlong.class);
        }
        startActivity(mainIntent);
        // Finishing removes the splash, so pressing back from the next activity does not return to
        // it.
        finish();
    }
}
