/*
 * Runs one session from end to end: splash to game, sign-in, a payment the stub declines, then
 * logout. It prints the state after each step instead of asserting it, and reuses GameTest's idle
 * and answerSignIn with the same fixed ids, so it follows the order those tests check.
 */
package com.velrora.renlong.sdk;

import static com.velrora.renlong.sdk.GameTest.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.ganpu.mollib.ChoosePayTypeActivity;
import com.velrora.renlong.renlong;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The start, not a test: the app from its launcher in Robolectric, then the engine's part as the game plays it.
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void run() {
		SplashScreen splash = Robolectric.setupActivity(SplashScreen.class);
		// 900 ms goes past the splash delay, which GameTest places between 800 and 900 ms.
		idle(900);
		Intent next = shadowOf(splash).getNextStartedActivity();
		System.out.println("splash started " + next.getComponent().getClassName());
		renlong game = Robolectric.buildActivity(renlong.class, next).setup().get();

		answerSignIn(game, 5001, Activity.RESULT_OK, new Intent().putExtra("userId", 42).putExtra("sessionKey", "s1"));
		System.out.println("signed in: userId " + SDKHelper.userId() + ", isLogined " + SDKHelper.isLogined());
		SDKHelper.pay("s1_9_777", "p1", "gems", "", 1.5f);
		idle(300);
		Intent pay = shadowOf(game).getNextStartedActivity();
		System.out.println("pay screen: " + pay.getStringExtra("requestUrl"));
		Robolectric.buildActivity(ChoosePayTypeActivity.class, pay).create();
		SDKHelper.logout();
		idle(300);
		// The printed isLogined shows whether the logout finished within the 300 ms idled before
		// it.
		System.out.println("logged out: isLogined " + SDKHelper.isLogined());
	}
}
