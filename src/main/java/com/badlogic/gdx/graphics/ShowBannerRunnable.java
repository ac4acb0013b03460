/*
 * Runs on the UI thread for AdManager.showBanner, making the bottom banner visible again.
 */
package com.badlogic.gdx.graphics;

import android.view.View;

final class ShowBannerRunnable implements Runnable
{
	ShowBannerRunnable(AdManager adManager)
	{
		this.adManager = adManager;
	}

	public void run()
	{
		adManager.bannerView.setVisibility(View.VISIBLE);
	}

	private AdManager adManager;
}
