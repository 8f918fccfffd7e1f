// Stand-in for the game SDK's listener of the same name (the SDK is not rebuilt here).
package com.supersdk.common.listen;

public interface LogoutListen {
	void defeat(String arg0);

	void logout_success(String arg0);

	void logout_defeat(String arg0);
}
