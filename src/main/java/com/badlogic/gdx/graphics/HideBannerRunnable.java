/*
 * Runs on the UI thread for AdManager.hideBanner; GONE also frees the banner's space in the
 * layout.
 */
package com.badlogic.gdx.graphics;

import android.view.View;

final class HideBannerRunnable implements Runnable
{
	HideBannerRunnable(AdManager adManager)
	{
		this.adManager = adManager;
	}
	public void run()
	{
		adManager.bannerView.setVisibility(View.GONE);
	}

	private AdManager adManager;
}
