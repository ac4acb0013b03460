// Stand-in for AdMob's interstitial (not served by any registry): a load makes it ready at once,
// a show uses it up.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	private String adUnitId;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	/**
	 * Ready at once in this stub; AdMob's loads asynchronously and becomes loaded later.
	 */
	public void loadAd(AdRequest request) {
		loaded = true;
	}

	public boolean isLoading() {
		return false;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		loaded = false;
	}
}
