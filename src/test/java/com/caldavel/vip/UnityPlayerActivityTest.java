package com.caldavel.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.supersdk.common.listen.LoginListen;
import com.supersdk.presenter.SuperHelper;

import java.security.Permission;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {
	/**
	 * The same static instance the activity talks to, so the listeners it hands over can be read
	 * here.
	 */
	private final SuperHelper sdk = SuperHelper.geApi();
	private ActivityController<UnityPlayerActivity> controller;
	private UnityPlayerActivity activity;

	@Before
	public void launch() {
		// setup() runs create, start, postCreate, resume and makes the activity visible, so each
		// test starts resumed with the launch lines already logged.
		controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
		activity = controller.get();
	}

	/** What the SDK stand-in and the Unity stand-in logged, in order, as "tag message". */
	private static List<String> relayed() {
		// Keeps both tags in one list in their logged order, so a test can check that the SDK
		// heard of a step before Unity did.
		return ShadowLog.getLogs().stream().filter(l -> l.tag.equals("SuperSDK") || l.tag.equals("Unity"))
				.map(l -> l.tag + " " + l.msg).collect(Collectors.toList());
	}

	/** What reached Unity's SDKCallBack object. */
	private static List<String> sent() {
		// Keeps only UnitySendMessage lines, logged as "object.method message", so
		// "SDKCallBack.OnLogin 42#abc" is method OnLogin with message "42#abc".
		return ShadowLog.getLogsForTag("Unity").stream().map(l -> l.msg)
				.filter(m -> m.startsWith("SDKCallBack.")).collect(Collectors.toList());
	}

	@Test
	public void startRunsInGameApplicationWithTheUnityPlayerFocusedAndRegistersTheLogoutListener() {
		assertTrue(activity.getApplication() instanceof GameApplication);
		assertTrue(relayed().contains("SuperSDK activity_creat UnityPlayerActivity"));
		ViewGroup content = activity.findViewById(android.R.id.content);
		// Expects the Unity view to be the first child of the content frame.
		assertEquals(activity.mUnityPlayer, content.getChildAt(0));
		assertTrue(activity.mUnityPlayer.isFocused());

		// Registered at launch, so this answer works with no login; the trailing space in the
		// expected line is an empty message.
		sdk.registeredLogoutListen.logout_success("kicked");
		assertEquals(List.of("SDKCallBack.OnLogout "), sent());
	}

	@Test
	public void lifecycleAndFocusReachTheSdkAndUnityInOrder() {
		ShadowLog.clear();
		controller.pause();
		assertEquals(List.of("SuperSDK activity_pause", "Unity pause"), relayed());
		ShadowLog.clear();
		controller.resume();
		assertEquals(List.of("SuperSDK activity_resume", "Unity resume"), relayed());
		ShadowLog.clear();
		// restart() runs onRestart and then onStart, so both lines are expected.
		controller.pause().stop().restart();
		Bundle state = new Bundle();
		controller.saveInstanceState(state).restoreInstanceState(state).newIntent(new Intent("again"));
		activity.onConfigurationChanged(new Configuration(activity.getResources().getConfiguration()));
		// RESULT_OK is -1, hence the "3 -1" below.
		activity.onActivityResult(3, UnityPlayerActivity.RESULT_OK, null);
		activity.onRequestPermissionsResult(4, new String[] {"android.permission.CAMERA"}, new int[] {0});
		// Checked by substring on the joined list, so these calls are checked for presence, not
		// order.
		String log = relayed().toString();
		for (String call : new String[] {"activity_stop", "activity_restart", "activity_start",
				"activity_save_instance_state", "activity_restore_instance_state", "activity_newIntent",
				"activity_configurationChanged", "activity_Result 3 -1", "activity_RequestPermissionsResult 4"}) {
			assertTrue(call, log.contains("SuperSDK " + call));
		}
		activity.onWindowFocusChanged(false);
		assertTrue(relayed().contains("Unity windowFocusChanged false"));
		ShadowLog.clear();
		controller.pause().stop().destroy();
		List<String> destroy = relayed();
		// Only the last two lines are compared, since the pause and stop lines come first.
		assertEquals(List.of("SuperSDK activity_destroy", "Unity quit"), destroy.subList(destroy.size() - 2, destroy.size()));
	}

	@Test
	public void onlyCriticalTrimAndLowMemoryReachUnity() {
		ShadowLog.clear();
		// A level below critical is expected to reach neither Unity nor the SDK.
		activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
		assertEquals(List.of(), relayed());
		activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL);
		activity.onLowMemory();
		assertEquals(List.of("Unity lowMemory", "Unity lowMemory"), relayed());
	}

	@Test
	public void keyTouchAndGenericMotionEventsReachUnity() {
		ShadowLog.clear();
		assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
		assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A)));
		assertTrue(activity.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_MULTIPLE, KeyEvent.KEYCODE_A, 3)));
		assertTrue(activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0)));
		MotionEvent stick = MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 1, 1, 0);
		stick.setSource(InputDevice.SOURCE_JOYSTICK);
		assertTrue(activity.dispatchGenericMotionEvent(stick));
		// Cuts each line at its first comma to keep the event type and action; every Unity line
		// here must hold a comma, or substring(0, -1) throws.
		List<String> injected = ShadowLog.getLogsForTag("Unity").stream().map(l -> l.msg.substring(0, l.msg.indexOf(',')))
				.collect(Collectors.toList());
		assertEquals(List.of("injectEvent KeyEvent { action=ACTION_DOWN", "injectEvent KeyEvent { action=ACTION_UP",
				"injectEvent KeyEvent { action=ACTION_MULTIPLE", "injectEvent MotionEvent { action=ACTION_DOWN",
				"injectEvent MotionEvent { action=ACTION_MOVE"), injected);
	}

	@Test
	public void loginSendsUserAndToken() {
		activity.login();
		sdk.loginListen.login_success("{\"super_user_id\":\"42\",\"token\":\"abc\"}");
		assertEquals(List.of("SDKCallBack.OnLogin 42#abc"), sent());
	}

	@Test
	public void loginFailuresAndUnreadablePayloadsSendNothing() {
		activity.login();
		LoginListen listen = sdk.loginListen;
		// A payload with no token, one that is not JSON and a defeat must all send nothing and
		// throw nothing.
		listen.login_success("{\"super_user_id\":\"42\"}");
		listen.login_success("not json");
		listen.login_defeat("cancelled");
		assertEquals(List.of(), sent());
	}

	@Test
	public void logoutSendsOnLogout() {
		activity.logout();
		sdk.logoutListen.logout_success("ok");
		assertEquals(List.of("SDKCallBack.OnLogout "), sent());
	}

	@Test
	public void selectServerReportsTheChosenServerAndSendsItOnlyWhenAllowed() {
		activity.selectServer("7", "Dragon");
		assertTrue(relayed().contains("SuperSDK canEnter GameInfor{service_name=Dragon, service_id=7}"));
		// A refusal sends nothing, and the same listener still works when later allowed.
		sdk.canEnterListen.canEnterListen(false);
		assertEquals(List.of(), sent());
		sdk.canEnterListen.canEnterListen(true);
		assertEquals(List.of("SDKCallBack.OnSelectServer 7#Dragon"), sent());
	}

	/** Checks that the SDK got exactly the expected line, with each (\d+) a millisecond time of this call. */
	private static void assertSdkGot(String expected, long before) {
		// Reads only the first SuperSDK line, so the caller must clear the log before its call.
		// Each group must be a time between before and now: with before at 1000 and a logged 1003,
		// a check at 1005 passes.
		Matcher m = Pattern.compile(expected).matcher(ShadowLog.getLogsForTag("SuperSDK").get(0).msg);
		assertTrue(m.matches());
		for (int i = 1; i <= m.groupCount(); i++) {
			long time = Long.parseLong(m.group(i));
			assertTrue(time >= before && time <= System.currentTimeMillis());
		}
	}

	@Test
	public void updateReportsTheRoleToTheSdk() {
		ShadowLog.clear();
		long before = System.currentTimeMillis();
		activity.update("levelup", "7", "Dragon", "p1", "Hero", "500", "12", "3");
		// Arguments map as role type, server id, server name, role id, role name, money, level,
		// vip; power_value and experience are expected as "1", describe and partyName empty.
		assertSdkGot(Pattern.quote("setData GameInfor{role_type=levelup, service_name=Dragon, service_id=7, role_id=p1, "
				+ "role_name=Hero, role_level=12, power_value=1, describe=, money=500, experience=1, vip=3, partyName=, role_time=")
				+ "(\\d+)\\}", before);
	}

	@Test
	public void payOrdersFromTheSdkAndUnityGetsNothing() {
		ShadowLog.clear();
		long before = System.currentTimeMillis();
		activity.pay(600, "7", "Dragon", "p1", "Hero", "12", "gem", "Gems", 2, "x");
		// The order number is the role id, an underscore and a millisecond time, and remark
		// carries the good id.
		assertSdkGot("pay SupersdkPay\\{count=2, game_order_sn=p1_(\\d+), good_id=gem, good_name=Gems, money=600, "
				+ "pay_time=(\\d+), remark=gem, role_id=p1, role_name=Hero, role_level=12, service_id=7, service_name=Dragon\\}",
				before);
		assertEquals(List.of(), sent());
	}

	@Test
	public void exitCancelKeepsRunningAndConfirmFinishesAndEndsTheProcess() {
		activity.exit();
		sdk.logoutGameListen.cancel();
		assertFalse(activity.isFinishing());

		// On Java 18 and later setSecurityManager throws UnsupportedOperationException unless the
		// JVM runs with java.security.manager=allow.
		SecurityManager previous = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			// Allows every other check, so the rest of the run and the restore in finally go
			// ahead.
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				// Turns System.exit into an exception, so the JVM survives and the status can be
				// checked.
				throw new SecurityException("exit " + status);
			}
		});
		try {
			sdk.logoutGameListen.confirm();
			fail("System.exit was not called");
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			System.setSecurityManager(previous);
		}
		// Still true after exit threw, so finish must come before System.exit in confirm.
		assertTrue(activity.isFinishing());
	}
}
