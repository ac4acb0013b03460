/*
 * Runs on the UI thread for AdManager.resume, resuming Vungle when its instance exists.
 */
package com.badlogic.gdx.graphics;

final class ResumeAdsRunnable implements Runnable
{
	ResumeAdsRunnable(AdManager adManager)
	{
		this.adManager = adManager;
	}

	public void run()
	{
		if (adManager.vungle != null)
		{
			adManager.vungle.onResume();
		}
	}

	private AdManager adManager;
}
