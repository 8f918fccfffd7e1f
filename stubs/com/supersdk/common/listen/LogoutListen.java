// Stand-in for the game SDK's listener of the same name (the SDK is not rebuilt here).
package com.supersdk.common.listen;

public interface LogoutListen {
	void defeat(String msg);

	void logout_success(String msg);

	void logout_defeat(String msg);
}
