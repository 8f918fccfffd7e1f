// Stand-in for the game SDK's listener of the same name (the SDK is not rebuilt here).
package com.supersdk.common.listen;

public interface GameInforListen {
	void defeat(String arg0);

	void game_info_success(String arg0);

	void game_info_defeat(String arg0);
}
