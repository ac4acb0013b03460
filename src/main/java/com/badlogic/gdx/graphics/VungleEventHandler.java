package com.badlogic.gdx.graphics;

import com.badlogic.gdx.Gdx;
import com.vungle.publisher.VungleAdEventListener;

/**
 * Receives Vungle ad events and writes the ready flag and the reward into the game progress.
 */
final class VungleEventHandler implements VungleAdEventListener
{
	final AdManager adManager;
	// fired after an ad is cached and ready for playback and when an ad is no longer available for
	// playback
	@Override
	public void onAdAvailabilityUpdate(final String placementReferenceId, final boolean isAdAvailable)
	{
		App.log.info("onAdAvailabilityUpdate:" + isAdAvailable);
		// Availability sets the ready flag, then the screens refresh so they show the new state; the
		// SDK reports on its own thread, so both run on the libGDX render thread.
		Gdx.app.postRunnable(new Runnable()
		{
			@Override
			public void run()
			{
				adManager.game.moduleController.ads.adReady = isAdAvailable;
				adManager.stage.refreshScreens();
			}
		});
	}

	// fired if ads fail to play
	@Override
	public void onUnableToPlayAd(final String placementReferenceId, final String reason)
	{
	}

	// fired when an ad has fully transitioned into view
	@Override
	public void onAdStart(final String placementReferenceId)
	{
		adManager.game.moduleController.stats.track("s_sv");
	}

	// fired after an ad has closed
	@Override
	public void onAdEnd(final String placementReferenceId, final boolean wasSuccessfulView,
						final boolean wasCallToActionClicked)
	{
		App.log.info("vungle onAdEnd:" + wasSuccessfulView);
		App.log.info("vungle onAdEnd:" + placementReferenceId);

		// Only a completed view grants a reward; a skipped or failed view gives nothing.
		if (wasSuccessfulView)
		{
			// postRunnable moves the reward onto the libGDX render thread, where game state is
			// changed.
			Gdx.app.postRunnable(new RewardRunnable(this));
		}
	}

	VungleEventHandler(AdManager adManager)
	{
		this.adManager = adManager;
	}
}
