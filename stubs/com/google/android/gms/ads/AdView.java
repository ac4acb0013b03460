// Stand-in for AdMob's banner view (not served by any registry): a plain view that loads at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	private AdSize adSize;
	private String adUnitId;
	private AdRequest request;

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	/**
	 * This stub only keeps the request, unlike AdMob's, which fetches an ad over the network.
	 */
	public void loadAd(AdRequest request) {
		this.request = request;
	}
}
