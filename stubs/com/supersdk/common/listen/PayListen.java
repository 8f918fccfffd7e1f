// Stand-in for the game SDK's listener of the same name (the SDK is not rebuilt here).
package com.supersdk.common.listen;

public interface PayListen {
	void defeat(String msg);

	void pay_success(String msg);

	void pay_defeat(String msg);
}
