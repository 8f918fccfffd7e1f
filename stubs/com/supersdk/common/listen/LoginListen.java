// Stand-in for the game SDK's listener of the same name (the SDK is not rebuilt here).
package com.supersdk.common.listen;

public interface LoginListen {
	void defeat(String arg0);

	void login_success(String arg0);

	void login_defeat(String arg0);
}
