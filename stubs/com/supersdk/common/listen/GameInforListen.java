// Stand-in for the game SDK's listener of the same name (the SDK is not rebuilt here).
package com.supersdk.common.listen;

public interface GameInforListen {
	void defeat(String msg);

	void game_info_success(String msg);

	void game_info_defeat(String msg);
}
