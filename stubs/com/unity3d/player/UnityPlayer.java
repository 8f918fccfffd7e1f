// Stand-in for the Unity engine's player view (the engine is not rebuilt here).
// It renders nothing; it logs under tag "Unity" what Unity is sent, so a run shows what Unity got and in which order.
package com.unity3d.player;

import android.content.Context;
import android.util.Log;
import android.view.InputEvent;
import android.view.View;

/**
 * A plain View in this stub, while Unity's own UnityPlayer is a FrameLayout.
 */
public class UnityPlayer extends View {
	private static final String TAG = "Unity";

	public UnityPlayer(Context context) {
		super(context);
		setFocusable(true);
		setFocusableInTouchMode(true);
	}

	public static void UnitySendMessage(String object, String method, String message) {
		Log.i(TAG, object + "." + method + " " + message);
	}

	public void pause() {
		Log.i(TAG, "pause");
	}

	public void resume() {
		Log.i(TAG, "resume");
	}

	public void quit() {
		Log.i(TAG, "quit");
	}

	public void lowMemory() {
		Log.i(TAG, "lowMemory");
	}

	public void windowFocusChanged(boolean hasFocus) {
		Log.i(TAG, "windowFocusChanged " + hasFocus);
	}

	/** Unity takes every event it is given. */
	public boolean injectEvent(InputEvent event) {
		Log.i(TAG, "injectEvent " + event);
		return true;
	}
}
