/*
 * Runs on the UI thread for AdManager.playVideo. When the placement is playable, it plays the
 * video with sound following the game's sound setting; otherwise it does nothing.
 */
package com.badlogic.gdx.graphics;

import com.vungle.publisher.AdConfig;

final class PlayVideoAdRunnable implements Runnable
{
	PlayVideoAdRunnable(AdManager adManager)
	{
		this.adManager = adManager;
	}

	public void run()
	{
		if (adManager.vungle.isAdPlayable(adManager.vunglePlacement))
		{
			AdConfig overrideConfig = adManager.vungle.getGlobalAdConfig();
			overrideConfig.setSoundEnabled(App.sound.isEnabled());
			adManager.vungle.playAd(adManager.vunglePlacement, overrideConfig);
		}
	}

	private AdManager adManager;
}
