package com.badlogic.gdx.graphics;

import com.google.android.gms.ads.AdRequest;

final class LoadInterstitialRunnable implements Runnable
{
	LoadInterstitialRunnable(AdManager outer)
	{
		this.outer = outer;
	}

	public void run()
	{
		// Skips the request while a load is running or an ad is already loaded, so repeated calls
		// start no duplicate requests.
		if (!outer.interstitialAd.isLoading() && !outer.interstitialAd.isLoaded())
		{
			AdRequest adRequest = AdManager.buildAdRequest();
			outer.interstitialAd.loadAd(adRequest);
		}
	}

	private AdManager outer;
}
