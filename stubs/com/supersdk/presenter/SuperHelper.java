// Stand-in for the game SDK's entry point (the SDK, a sign-in and billing service, is not rebuilt here).
// It has no screens and no servers: it logs each call under tag "SuperSDK" and keeps each listener in a
// public field, so that whoever plays the player and the SDK's servers answers through it.
// A billing stand-in answers unpaid: pay answers pay_defeat at once.
package com.supersdk.presenter;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.supersdk.common.bean.GameInfor;
import com.supersdk.common.bean.SupersdkPay;
import com.supersdk.common.listen.CanEnterListen;
import com.supersdk.common.listen.GameInforListen;
import com.supersdk.common.listen.LoginListen;
import com.supersdk.common.listen.LogoutGameListen;
import com.supersdk.common.listen.LogoutListen;
import com.supersdk.common.listen.PayListen;

import java.util.Arrays;

public class SuperHelper {
	private static final String TAG = "SuperSDK";
	private static final SuperHelper api = new SuperHelper();

	public LogoutListen registeredLogoutListen;
	public LoginListen loginListen;
	public LogoutListen logoutListen;
	public CanEnterListen canEnterListen;
	public GameInforListen gameInforListen;
	public LogoutGameListen logoutGameListen;

	public static SuperHelper geApi() {
		return api;
	}

	public void activity_creat(Activity activity, Bundle savedInstanceState) {
		Log.i(TAG, "activity_creat " + activity.getClass().getSimpleName());
	}

	public void register_logoutListen(LogoutListen listen) {
		Log.i(TAG, "register_logoutListen");
		registeredLogoutListen = listen;
	}

	public void login(LoginListen listen) {
		Log.i(TAG, "login");
		loginListen = listen;
	}

	public void logout(LogoutListen listen) {
		Log.i(TAG, "logout");
		logoutListen = listen;
	}

	public void canEnter(GameInfor gameInfor, CanEnterListen listen) {
		Log.i(TAG, "canEnter " + gameInfor);
		canEnterListen = listen;
	}

	public void setData(GameInfor gameInfor, GameInforListen listen) {
		Log.i(TAG, "setData " + gameInfor);
		gameInforListen = listen;
	}

	public void pay(SupersdkPay supersdkPay, PayListen listen) {
		Log.i(TAG, "pay " + supersdkPay);
		listen.pay_defeat("unpaid");
	}

	public void EndGame(LogoutGameListen listen) {
		Log.i(TAG, "EndGame");
		logoutGameListen = listen;
	}

	public void activity_save_instance_state(Bundle outState) {
		Log.i(TAG, "activity_save_instance_state");
	}

	public void activity_restore_instance_state(Bundle savedInstanceState) {
		Log.i(TAG, "activity_restore_instance_state");
	}

	public void activity_Result(int requestCode, int resultCode, Intent data) {
		Log.i(TAG, "activity_Result " + requestCode + " " + resultCode);
	}

	public void activity_newIntent(Intent intent) {
		Log.i(TAG, "activity_newIntent " + intent);
	}

	public void activity_start() {
		Log.i(TAG, "activity_start");
	}

	public void activity_destroy() {
		Log.i(TAG, "activity_destroy");
	}

	public void activity_pause() {
		Log.i(TAG, "activity_pause");
	}

	public void activity_restart() {
		Log.i(TAG, "activity_restart");
	}

	public void activity_resume() {
		Log.i(TAG, "activity_resume");
	}

	public void activity_stop() {
		Log.i(TAG, "activity_stop");
	}

	public void activity_RequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		Log.i(TAG, "activity_RequestPermissionsResult " + requestCode + " " + Arrays.toString(permissions));
	}

	public void activity_configurationChanged(Configuration newConfig) {
		Log.i(TAG, "activity_configurationChanged " + newConfig);
	}
}
