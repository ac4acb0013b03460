package com.badlogic.gdx.graphics;

import android.view.View;

final class ShowBannerRunnable implements Runnable
{
	ShowBannerRunnable(AdManager outer)
	{
		this.outer = outer;
	}

	public void run()
	{
		// Queued through runOnUiThread, because view visibility is changed on the UI thread.
		outer.bannerView.setVisibility(View.VISIBLE);
	}

	private AdManager outer;
}
