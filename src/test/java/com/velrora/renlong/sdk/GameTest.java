/*
 * Robolectric tests that run the app's activities and the static SDKHelper against stub SDKs that
 * log their calls. They check the splash hand-off, tracking and links, sign-in with logout, MD5,
 * the signed MOL payment URL and the expansion-file gate. Most tests start their own game activity
 * first, because SDKHelper's calls act on it and the sign-in and payment screens are started from
 * it.
 */
package com.velrora.renlong.sdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.ganpu.mollib.ChoosePayTypeActivity;
import com.velrora.renlong.MD5Helper;
import com.velrora.renlong.renlong;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
	/**
	 * Advances the main looper's clock so that messages posted with delays up to that many
	 * milliseconds run.
	 */
	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	static boolean logged(String tag, String msg) {
		// True if any entry logged under the tag has exactly this message; the stub SDKs log what
		// they are told, so this shows which calls reached them.
		return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.equals(msg));
	}

	@Test
	public void splashStartsTheGameWhichSetsTheSdkUp() {
		SplashScreen splash = Robolectric.setupActivity(SplashScreen.class);
		idle(800);
		// Nothing is started at 800 ms, but the game is started by 900 ms, so the splash delay
		// lies between the two.
		assertNull(shadowOf(splash).getNextStartedActivity());
		idle(100);
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(renlong.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
		// Setting up the game with the splash's intent runs onCreate, whose SDKHelper.initSDK
		// reaches GumpSDK.init, and the stub logs the three ids it gets.
		Robolectric.buildActivity(renlong.class, next).setup();
		assertTrue(logged("GumpSDK", "init YOUR_GUMP_APP_ID YOUR_GUMP_APP_KEY YOUR_FACEBOOK_LOGIN_APP_ID"));
	}

	@Test
	public void trackIdsActivatesAppEventsAndLinksOpenInAViewer() {
		renlong game = Robolectric.setupActivity(renlong.class);
		SDKHelper.track_ids();
		assertTrue(logged("AppEventsLogger", "activateApp YOUR_FACEBOOK_TRACK_APP_ID"));
		SDKHelper.openHyperlink("http://localhost/news");
		Intent view = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://localhost/news", view.getDataString());
	}

	/**
	 * Asks SDKHelper to log in, runs 300 ms of queued work, checks that sign-in was started for a
	 * result with the expected request code, then feeds the result and answer back to the game.
	 */
	static void answerSignIn(renlong game, int requestCode, int resultCode, Intent answer) {
		SDKHelper.login();
		idle(300);
		IntentForResult signIn = shadowOf(game).getNextStartedActivityForResult();
		assertEquals(requestCode, signIn.requestCode);
		shadowOf(game).receiveResult(signIn.intent, resultCode, answer);
	}

	@Test
	public void signInLogoutAndSignInAgain() {
		renlong game = Robolectric.setupActivity(renlong.class);
		// isHasLoginOut is a static field of SDKHelper, so the test sets it to false itself before
		// the first sign-in.
		SDKHelper.isHasLoginOut = false;
		answerSignIn(game, 5001, Activity.RESULT_CANCELED, null);
		assertEquals("cancel login", ShadowToast.getTextOfLatestToast());
		assertFalse(SDKHelper.isLogined());
		// userId goes in as the int 42 but SDKHelper.userId() returns it as the string "42".
		answerSignIn(game, 5001, Activity.RESULT_OK, new Intent().putExtra("userId", 42).putExtra("sessionKey", "s1"));
		assertEquals("42", SDKHelper.userId());
		assertEquals("s1", SDKHelper.session());
		assertTrue(logged("AppsFlyerLib", "sendTrackingWithEvent login 42"));
		// The 5003 request below is the one the GumpSDK stub's logout starts, so opening the user
		// center goes through that logout, which clears the user id.
		SDKHelper.openUserCenter();
		idle(300);
		assertEquals("", SDKHelper.userId());
		assertFalse(SDKHelper.isLogined());
		answerSignIn(game, 5003, Activity.RESULT_OK, new Intent().putExtra("userId", 7).putExtra("sessionKey", "s2"));
		assertEquals("7", SDKHelper.userId());
	}

	@Test
	public void md5IsThirtyTwoLowerCaseHexDigits() {
		// The digest of "363" starts with a zero byte, so this checks the zero padding.
		assertEquals("00411460f7c92d2124a67ea0f4cb5f85", MD5Helper.getMD5("363"));
	}

	@Test
	public void payOpensTheSignedMolScreenAndReportsBack() {
		renlong game = Robolectric.setupActivity(renlong.class);
		SDKHelper.pay("s1_9_777", "p1", "gems", "", 1.5f);
		idle(300);
		Intent pay = shadowOf(game).getNextStartedActivity();
		assertEquals(ChoosePayTypeActivity.class.getName(), pay.getComponent().getClassName());
		// The order id s1_9_777 gives cus_id 777, and the signature is the MD5 of merchant id,
		// order id and secret PIN joined with nothing between them.
		assertEquals("http://localhost:8080/pay?&merchantid=YOUR_MERCHANT_ID&mref_id=s1_9_777&gameid=YOUR_GAME_ID&cus_id=777"
				+ "&back_url=http://localhost:8080/back&signature=" + MD5Helper.getMD5("YOUR_MERCHANT_IDs1_9_777YOUR_SECRET_PIN"),
				pay.getStringExtra("requestUrl"));
		// Creating the payment screen makes the stub answer "unpaid" to the callback given to
		// invokeActivity, and that callback logs it under the tag result.
		Robolectric.buildActivity(ChoosePayTypeActivity.class, pay).create();
		assertTrue(logged("result", "unpaid"));
	}

	@Test
	public void expansionDataStartsTheGameOnlyWhenItIsThere() throws Exception {
		// Adds external storage before either launch, so the OBB directory exists and the file
		// below can be created in it.
		ShadowEnvironment.addExternalDir("sdcard");
		Activity missing = Robolectric.setupActivity(SampleDownloaderActivity.class);
		assertNull(shadowOf(missing).getNextStartedActivity());
		assertEquals("game data missing: download it from Google Play", ShadowToast.getTextOfLatestToast());
		// The file name matches version code 1 and package gt.ninja.online.thai of the test build.
		assertTrue(new File(missing.getObbDir(), "main.1.gt.ninja.online.thai.obb").createNewFile());
		Activity found = Robolectric.setupActivity(SampleDownloaderActivity.class);
		assertEquals(renlong.class.getName(), shadowOf(found).getNextStartedActivity().getComponent().getClassName());
	}
}
