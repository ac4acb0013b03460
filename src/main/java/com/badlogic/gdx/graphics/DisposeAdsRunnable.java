/*
 * Runs on the UI thread for AdManager.dispose and removes Vungle's event listeners when the Vungle
 * instance exists.
 */
package com.badlogic.gdx.graphics;

final class DisposeAdsRunnable implements Runnable
{
	DisposeAdsRunnable(AdManager adManager)
	{
		this.adManager = adManager;
	}

	public void run()
	{
		if (adManager.vungle != null)
		{
			adManager.vungle.clearEventListeners();
		}
	}

	private AdManager adManager;
}
