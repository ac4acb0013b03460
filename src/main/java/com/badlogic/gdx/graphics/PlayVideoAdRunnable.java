package com.badlogic.gdx.graphics;

import com.vungle.publisher.AdConfig;

final class PlayVideoAdRunnable implements Runnable
{
	PlayVideoAdRunnable(AdManager outer)
	{
		this.outer = outer;
	}

	public void run()
	{
		// Nothing plays unless the placement has a cached ad.
		if (outer.vungle.isAdPlayable(outer.vunglePlacement))
		{
			// Applies the game's current sound setting on every play.
			AdConfig overrideConfig = outer.vungle.getGlobalAdConfig();
			overrideConfig.setSoundEnabled(App.sound.isEnabled());
			outer.vungle.playAd(outer.vunglePlacement, overrideConfig);
		}
	}

	private AdManager outer;
}
