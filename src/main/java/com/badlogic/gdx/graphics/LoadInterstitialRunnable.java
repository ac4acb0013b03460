/*
 * Runs on the UI thread for AdManager.loadInterstitial.
 */
package com.badlogic.gdx.graphics;

import com.google.android.gms.ads.AdRequest;

final class LoadInterstitialRunnable implements Runnable
{
	LoadInterstitialRunnable(AdManager adManager)
	{
		this.adManager = adManager;
	}

	public void run()
	{
		// Skips when a load is in progress or an ad is already loaded, so repeated calls start at
		// most one request and keep a ready ad.
		if (!adManager.interstitialAd.isLoading() && !adManager.interstitialAd.isLoaded())
		{
			AdRequest adRequest = AdManager.buildAdRequest();
			adManager.interstitialAd.loadAd(adRequest);
		}
	}

	private AdManager adManager;
}
