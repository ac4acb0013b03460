package com.badlogic.gdx.graphics;

final class DisposeAdsRunnable implements Runnable
{
	DisposeAdsRunnable(AdManager outer)
	{
		this.outer = outer;
	}

	public void run()
	{
		// Does nothing when there is no Vungle instance.
		if (outer.vungle != null)
		{
			outer.vungle.clearEventListeners();
		}
	}

	private AdManager outer;
}
