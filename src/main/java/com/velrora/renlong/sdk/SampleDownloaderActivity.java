/*
 * Launch gate: it starts the game activity only if this build's main expansion file is in the OBB
 * directory, otherwise it shows a toast, and it finishes either way.
 */
package com.velrora.renlong.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import java.io.File;

import com.velrora.renlong.renlong;

import gt.ninja.online.thai.BuildConfig;

public class SampleDownloaderActivity extends Activity {
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		// With version code 1 and package gt.ninja.online.thai, this is
		// main.1.gt.ninja.online.thai.obb, the file the test creates.
		File main = new File(getObbDir(), "main." + BuildConfig.VERSION_CODE + "." + getPackageName() + ".obb");
		if (main.isFile()) {
			startActivity(new Intent(this, renlong.class));
		} else {
			Toast.makeText(this, "game data missing: download it from Google Play", Toast.LENGTH_LONG).show();
		}
		finish();
	}
}
