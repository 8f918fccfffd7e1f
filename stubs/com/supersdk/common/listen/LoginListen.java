// Stand-in for the game SDK's listener of the same name (the SDK is not rebuilt here).
package com.supersdk.common.listen;

public interface LoginListen {
	void defeat(String msg);

	void login_success(String msg);

	void login_defeat(String msg);
}
