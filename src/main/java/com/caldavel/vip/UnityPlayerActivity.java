/*
 * Hosts the Unity player view and connects it to the SuperHelper SDK. onCreate sets up the SDK
 * helper, registers a logout listener and installs the UnityPlayer as the content view. After
 * that, each lifecycle, memory, focus and input override forwards its event to the helper, the
 * player or both, so these overrides depend on onCreate having run first. The public methods
 * login, logout, selectServer, update, pay and exit each build an SDK request and pass it an
 * anonymous listener. Those listeners either send a result to the Unity object SDKCallBack through
 * UnitySendMessage or only write it to the log.
 */
package com.caldavel.vip;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import com.sp.vs.vs;
import com.supersdk.common.bean.GameInfor;
import com.supersdk.common.bean.SupersdkPay;
import com.supersdk.common.listen.CanEnterListen;
import com.supersdk.common.listen.GameInforListen;
import com.supersdk.common.listen.LoginListen;
import com.supersdk.common.listen.LogoutGameListen;
import com.supersdk.common.listen.LogoutListen;
import com.supersdk.common.listen.PayListen;
import com.supersdk.presenter.SuperHelper;
import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

public class UnityPlayerActivity extends Activity {
    /**
     * Created in onCreate and used by every input, focus, memory, pause, resume and destroy
     * override.
     */
    protected UnityPlayer mUnityPlayer;
	/**
	 * Set in onCreate and used by the lifecycle overrides. The public methods call
	 * SuperHelper.geApi() directly instead of reading this field.
	 */
	private SuperHelper superHelper;
	private String tag = "sdk";
	/**
	 * Holds the most recent answer from canEnter in selectServer and is read only inside that same
	 * callback.
	 */
	private boolean iscanenter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		new vs().a(UnityPlayerActivity.this);
		/*
		 * SuperHelper.geApi()是api的唯一对象，superHelper.activity_creat()在onCreate之后执行，
		 * 注销回调监听在其后注册
		 */
		Log.i(tag, "#SDK# onCreate");
		// Window features must be requested before any content is set, so this call comes before
		// setContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		superHelper = SuperHelper.geApi();
		superHelper.activity_creat(UnityPlayerActivity.this,
				savedInstanceState);
		// On a successful logout this listener tells Unity OnLogout with an empty argument. Both
		// failure callbacks are empty, so a failed logout sends nothing to Unity.
		superHelper.register_logoutListen(new LogoutListen() {

			@Override
			public void defeat(String msg) {
			}

			@Override
			public void logout_success(String msg) {
				Log.i(tag, "#SDK# 监听到注销成功回调\n" + msg);
				UnityPlayer.UnitySendMessage("SDKCallBack", "OnLogout", "");
			}

			@Override
			public void logout_defeat(String msg) {
			}
		});

		// Setup activity layout
		getWindow().setFormat(PixelFormat.RGBX_8888);
		// The player is created after super.onCreate and the SDK setup, then set as the content
		// view and focused so that it receives key input.
		mUnityPlayer = new UnityPlayer(this);
		setContentView(mUnityPlayer);
		mUnityPlayer.requestFocus();

		Log.i(tag, "#SDK# onCreate End");
	}

	/**
	 * Starts an SDK login. The result comes back later through the listener, and only
	 * login_success talks to Unity.
	 */
	public void login() {
		System.out.println("#SDK# login");
		SuperHelper.geApi().login(new LoginListen() {
			@Override
			public void defeat(String msg) {
				Log.e(tag, "登录失败:" + msg);
			}

			@Override
			public void login_defeat(String msg) {
				Log.e(tag, "登录失败:" + msg);

			}

			@Override
			public void login_success(String msg) {
				try {
					// For example, msg {"super_user_id":"1001","token":"abc"} produces params
					// "1001#abc" for OnLogin. If either key is missing, get throws JSONException,
					// so Unity receives no OnLogin.
					JSONObject jsonObj = new JSONObject(msg);
					String user = (String) jsonObj.get("super_user_id");
					String token = (String) jsonObj.get("token");
					String params = String.format("%s#%s", user, token);
					UnityPlayer.UnitySendMessage("SDKCallBack", "OnLogin",
							params);
					Log.e(tag, "登录成功:" + user);
				} catch (JSONException e) {
					e.printStackTrace();
					Log.e(tag, "登录成功 但是解析失败");
				}

			}
		});
	}

	/**
	 * Starts a logout on request. A success sends the same OnLogout message as the listener
	 * registered in onCreate.
	 */
	public void logout() {
		Log.e(tag, "#SDK# loginout");
		SuperHelper.geApi().logout(
				new LogoutListen() {

					@Override
					public void defeat(String msg) {
						Log.e(tag, "注销失败:" + msg);
					}

					@Override
					public void logout_success(String msg) {
						Log.e(tag, "注销成功:" + msg);
						UnityPlayer.UnitySendMessage("SDKCallBack",
								"OnLogout", "");

					}

					@Override
					public void logout_defeat(String msg) {
						Log.e(tag, "注销失败:" + msg);
					}
				});
	}

	/**
	 * The parameters are final because the anonymous listener captures them.
	 */
	public void selectServer(final String serverID, final String serverName) {
		// 上报服务器选择状态
		GameInfor gameInfor = new GameInfor();
		// 上报服务器信息
		gameInfor.setService_name(serverName);
		gameInfor.setService_id(serverID);
		// 上报并检测是否能进入这个区服
		SuperHelper.geApi().canEnter(gameInfor, new CanEnterListen() {

			@Override
			public void canEnterListen(boolean canEnter) {
				// For example, serverID "3" and serverName "S3" give "3#S3". Unity receives
				// OnSelectServer only when canEnter is true; otherwise the refusal is only logged.
				String params = String.format("%s#%s", serverID, serverName);
				iscanenter = canEnter;
				if (!iscanenter) {
					Log.e(tag, "禁止登陆:" + params);
				} else {
					Log.e(tag, "选择服务器:" + params);
					UnityPlayer.UnitySendMessage("SDKCallBack",
							"OnSelectServer", params);

				}
			}
		});
	}

	public void update(String type, final String serverID,
			final String serverName, String playerID, String playerName,
			String diamond, String playerLevel, String vip) {
		if (type == "createrole") {
			type = "createrole";
		} else if (type == "levelup") {
			type = "levelup";
		} else if (type == "enterserver") {
			type = "enterserver";
		}
		// Reports role data. The server values and the string parameters go into GameInfor
		// unchanged, and the result is only logged.
		GameInfor gameInfor = new GameInfor();
		gameInfor.setRole_type(type); // 角色上报类型
		// 上报服务器信息
		gameInfor.setService_name(serverName);
		gameInfor.setService_id(serverID);
		// 上报角色信息
		gameInfor.setRole_id(playerID); // role id
		gameInfor.setRole_name(playerName); // role name
		gameInfor.setRole_level(playerLevel); // role level
		// Power and experience are always reported as "1", and the description and party name as
		// empty strings.
		gameInfor.setPower_value("1"); // role power value
		gameInfor.setDescribe("");
		gameInfor.setMoney(diamond); // role money
		gameInfor.setExperience("1"); // role experience
		gameInfor.setVip(vip); // role is vip
		gameInfor.setPartyName(""); // role party name
		// The report time is the current epoch time in milliseconds, sent as a decimal string.
		gameInfor.setRole_time(System.currentTimeMillis() + "");// time
		SuperHelper.geApi().setData(gameInfor, new GameInforListen() {
			@Override
			public void defeat(String msg) {
				Log.e(tag, "上报角色失败:" + msg);

			}

			@Override
			public void game_info_success(String msg) {
				Log.e(tag, "角色上报成功:" + msg);

			}

			@Override
			public void game_info_defeat(String msg) {
				Log.e(tag, "角色上报失败:" + msg);
			}
		});
	}

	/**
	 * The money and buyNum values are passed to SupersdkPay as given. The ext value is only
	 * logged.
	 */
	public void pay(final int money, final String serverID,
			final String serverName, final String playerID,
			final String playerName, final String playerLevel,
			final String productID, String productName, final int buyNum,
			String ext) {
		try {
			System.out.println("#SDK# Pay" + " money=" + money + " serverID="
					+ serverID + " playerID=" + playerID + " playerName="
					+ playerName + " playerLevel=" + playerLevel
					+ " productID=" + productID + " productName=" + productName
					+ " buyNum=" + buyNum + " ext=" + ext);
			// 上报支付数据
			SupersdkPay supersdkPay = new SupersdkPay();
			supersdkPay.setCount(buyNum); // setCount
			// The order number is playerID plus "_" plus the current milliseconds, for example
			// "p42_123456". It is unique for a player only down to the millisecond.
			supersdkPay.setGame_order_sn(playerID + "_"
					+ System.currentTimeMillis()); // order id
			supersdkPay.setGood_id(productID); // good id
			supersdkPay.setGood_name(productName); // good name
			supersdkPay.setMoney(money); // the amount
			supersdkPay.setPay_time(System.currentTimeMillis() + ""); // pay time
			// The remark field carries the product ID again.
			supersdkPay.setRemark(productID); // remark
			supersdkPay.setRole_id(playerID); // role id
			supersdkPay.setRole_name(playerName); // role name
			supersdkPay.setRole_level(playerLevel); // role level
			supersdkPay.setService_id(serverID); // service id
			supersdkPay.setService_name(serverName); // service name
			SuperHelper.geApi().pay(supersdkPay, new PayListen() {
				@Override
				public void defeat(String msg) {
					Log.e(tag, "支付上报失败:" + msg);
				}

				@Override
				public void pay_success(String msg) {
					Log.e(tag, "上报支付成功:" + msg);
				}

				@Override
				public void pay_defeat(String msg) {
					Log.e(tag, "支付上报失败:" + msg);
				}
			});

		} catch (Exception e) {
			// Any exception while building or sending the payment ends up here. It is logged with
			// the player and product IDs, and Unity receives nothing.
			Log.e(tag, "支付上报失败AskPay Exception" + " playerID=" + playerID
					+ " productID=" + productID);
		}
	}

	/**
	 * The SDK decides between confirm and cancel. Only confirm closes the game.
	 */
	public void exit() {
		SuperHelper.geApi().EndGame(new LogoutGameListen() {

			@Override
			public void confirm() {
				System.out.println("我是游戏退出方法");
				UnityPlayerActivity.this.finish();
				// System.exit ends the process right after finish is requested, so the later
				// lifecycle callbacks may not run.
				System.exit(0);
			}

			@Override
			public void cancel() {
				System.out.println("我是游戏取消方法");
			}
		});
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		superHelper.activity_save_instance_state(outState);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		superHelper.activity_restore_instance_state(savedInstanceState);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The SDK sees the result before the default handling in super.
		superHelper.activity_Result(requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		// Stores the new intent so that later getIntent calls return it instead of the launch
		// intent.
		this.setIntent(intent);
		superHelper.activity_newIntent(intent);
	}

	@Override
	protected void onStart() {
		super.onStart();
		superHelper.activity_start();
	}

	
	@Override
	protected void onDestroy() {
		// The SDK is torn down first, then the Unity player quits, and super runs last.
		superHelper.activity_destroy();
		mUnityPlayer.quit();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Runs after super and before the Unity player pauses. onResume mirrors this order.
		superHelper.activity_pause();
		mUnityPlayer.pause();
		
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		superHelper.activity_restart();
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		superHelper.activity_resume();
		mUnityPlayer.resume();
		
	}

	@Override
	protected void onStop() {
		super.onStop();
		superHelper.activity_stop();
	}

	
	/**
	 * The annotation marks the runtime-permission callback as API 23 code. The grant results go to
	 * super first and then to the SDK.
	 */
	@TargetApi(Build.VERSION_CODES.M)
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		superHelper.activity_RequestPermissionsResult(requestCode, permissions, grantResults);
	}

	// Low Memory Unity
	@Override
	public void onLowMemory() {
		super.onLowMemory();
		mUnityPlayer.lowMemory();
	}

	// Trim Memory Unity
	@Override
	public void onTrimMemory(int level) {
		super.onTrimMemory(level);
		// Only the critical level passes on to Unity as lowMemory. Other levels are handled by
		// super alone.
		if (level == TRIM_MEMORY_RUNNING_CRITICAL) {
			mUnityPlayer.lowMemory();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// The SDK sees the new configuration before super applies it.
		superHelper.activity_configurationChanged(newConfig);
		super.onConfigurationChanged(newConfig);
		
	}

	// Notify Unity of the focus change.
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		mUnityPlayer.windowFocusChanged(hasFocus);
	}

	// Force event injection of multiple key events by overriding dispatchKeyEvent().
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Multi-key events go straight to Unity. All other key events go through normal dispatch,
		// which can reach the onKeyDown and onKeyUp overrides below.
		if (event.getAction() == KeyEvent.ACTION_MULTIPLE) {
			return mUnityPlayer.injectEvent(event);
		}
		return super.dispatchKeyEvent(event);
	}

	// Pass any events not handled by (unfocused) views straight to UnityPlayer
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// The key, touch and generic-motion overrides return Unity's handled flag and never fall
		// back to super.
		return mUnityPlayer.injectEvent(event);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return mUnityPlayer.injectEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return mUnityPlayer.injectEvent(event);
	}

	@Override
	public boolean onGenericMotionEvent(MotionEvent event) {
		return mUnityPlayer.injectEvent(event);
	}

}
