/*
 * Plays one whole session against UnityPlayerActivity in order: launch, login, server choice, role
 * report, purchase, logout and exit, then tears the activity down.
 */
package com.caldavel.vip;

import com.supersdk.presenter.SuperHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: mvn -q test -Dtest=Example. Robolectric hosts the app; this plays the game's Unity
 * scripts, the player and the SDK's servers, answering through the SDK stand-in's kept listeners.
 * The log shows what the SDK was sent (SuperSDK) and what Unity got (Unity).
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
	@Test
	public void run() {
		// Set before setup so that the launch lines print too.
		ShadowLog.stream = System.out;
		ActivityController<UnityPlayerActivity> controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
		UnityPlayerActivity game = controller.get();
		SuperHelper sdk = SuperHelper.geApi();

		game.login();
		sdk.loginListen.login_success("{\"super_user_id\":\"42\",\"token\":\"abc\"}");
		game.selectServer("7", "Dragon");
		sdk.canEnterListen.canEnterListen(true);
		game.update("enterserver", "7", "Dragon", "p1", "Hero", "500", "12", "3");
		sdk.gameInforListen.game_info_success("ok");
		game.pay(600, "7", "Dragon", "p1", "Hero", "12", "gem", "Gems", 2, "ext");
		game.logout();
		sdk.logoutListen.logout_success("ok");
		game.exit();
		// Cancel, not confirm, so the run goes on to teardown; confirm ends the process with
		// System.exit.
		sdk.logoutGameListen.cancel();
		controller.pause().stop().destroy();
	}
}
