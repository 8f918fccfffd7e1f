// Stand-in for the game SDK's listener of the same name (the SDK is not rebuilt here).
package com.supersdk.common.listen;

public interface LogoutGameListen {
	void confirm();

	void cancel();
}
