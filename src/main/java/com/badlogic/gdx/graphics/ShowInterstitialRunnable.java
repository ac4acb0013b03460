package com.badlogic.gdx.graphics;

final class ShowInterstitialRunnable implements Runnable
{
	ShowInterstitialRunnable(AdManager outer)
	{
		this.outer = outer;
	}

	public void run()
	{
		// When no ad is loaded, only a log line is written. The event is tracked only when an ad
		// is actually shown.
		if (outer.interstitialAd != null && outer.interstitialAd.isLoaded())
		{
			outer.interstitialAd.show();
			outer.game.moduleController.stats.track("s_sf");
		}
		else
		{
			App.log.info("Interstitial 没有准备好.");
		}
	}

	private AdManager outer;
}
