/*
 * Receives the Vungle init result: on success it starts loading the configured placement, and on
 * failure it clears the ads module's ready flag.
 */
package com.badlogic.gdx.graphics;

import com.vungle.publisher.VungleInitListener;

final class VungleInitHandler implements VungleInitListener
{
	VungleInitHandler(AdManager adManager)
	{
		this.adManager = adManager;
	}

	@Override
	public void onSuccess()
	{
		App.log.info("vungle init Success!");
		adManager.vungle.loadAd(adManager.vunglePlacement);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onFailure(Throwable throwable)
	{
		App.log.info("vungle init Failure!");
		// Cleared so the game does not treat a video as available.
		this.adManager.game.moduleController.ads.adReady = false;
	}

	private AdManager adManager;
}
