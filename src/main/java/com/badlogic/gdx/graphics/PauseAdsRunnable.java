package com.badlogic.gdx.graphics;

final class PauseAdsRunnable implements Runnable
{
	PauseAdsRunnable(AdManager outer)
	{
		this.outer = outer;
	}

	public void run()
	{
		// Does nothing when there is no Vungle instance.
		if (outer.vungle != null)
		{
			outer.vungle.onPause();
		}
	}

	private AdManager outer;
}
