// Stand-in for an obfuscated outside library whose work can't be known: a(Activity) does nothing.
package com.sp.vs;

import android.app.Activity;

public class vs {
	public void a(Activity activity) {
	}
}
