package com.badlogic.gdx.graphics;

import android.view.View;

final class HideBannerRunnable implements Runnable
{
	HideBannerRunnable(AdManager outer)
	{
		this.outer = outer;
	}
	public void run()
	{
		// GONE also frees the banner's layout space, unlike INVISIBLE.
		outer.bannerView.setVisibility(View.GONE);
	}

	private AdManager outer;
}
