// Stand-in for the Vungle SDK (not served by any registry): the play options the game sets.
package com.vungle.publisher;

public class AdConfig {
	private boolean soundEnabled = true;

	public void setSoundEnabled(boolean soundEnabled) {
		this.soundEnabled = soundEnabled;
	}
}
