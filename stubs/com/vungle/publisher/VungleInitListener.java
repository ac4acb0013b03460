// Stand-in for the Vungle SDK (not served by any registry): the init callback the game implements.
package com.vungle.publisher;

public interface VungleInitListener {
	void onSuccess();

	void onFailure(Throwable throwable);
}
