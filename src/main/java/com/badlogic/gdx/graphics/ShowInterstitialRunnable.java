/*
 * Runs on the UI thread for AdManager.showInterstitial. It shows the ad and tracks a stat only if
 * a load has finished; otherwise it just logs.
 */
package com.badlogic.gdx.graphics;

final class ShowInterstitialRunnable implements Runnable
{
	ShowInterstitialRunnable(AdManager adManager)
	{
		this.adManager = adManager;
	}

	public void run()
	{
		if (adManager.interstitialAd != null && adManager.interstitialAd.isLoaded())
		{
			adManager.interstitialAd.show();
			adManager.game.moduleController.stats.track("s_sf");
		}
		else
		{
			App.log.info("Interstitial 没有准备好.");
		}
	}

	private AdManager adManager;
}
