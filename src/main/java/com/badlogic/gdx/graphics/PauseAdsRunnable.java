/*
 * Runs on the UI thread for AdManager.pause, pausing Vungle when its instance exists.
 */
package com.badlogic.gdx.graphics;

final class PauseAdsRunnable implements Runnable
{
	PauseAdsRunnable(AdManager adManager)
	{
		this.adManager = adManager;
	}

	public void run()
	{
		if (adManager.vungle != null)
		{
			adManager.vungle.onPause();
		}
	}

	private AdManager adManager;
}
