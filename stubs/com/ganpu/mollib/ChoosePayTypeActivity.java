// Stand-in for the MOL payment screen (billing, not rebuilt): it answers unpaid.
package com.ganpu.mollib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class ChoosePayTypeActivity extends Activity {
	private static MolCallBack sCallBack;

	public static void invokeActivity(Activity activity, Intent intent, MolCallBack callBack) {
		sCallBack = callBack;
		activity.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sCallBack.callback("unpaid");
		finish();
	}
}
