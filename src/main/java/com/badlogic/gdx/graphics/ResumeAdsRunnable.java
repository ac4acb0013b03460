package com.badlogic.gdx.graphics;

final class ResumeAdsRunnable implements Runnable
{
	ResumeAdsRunnable(AdManager outer)
	{
		this.outer = outer;
	}

	public void run()
	{
		// Does nothing when there is no Vungle instance.
		if (outer.vungle != null)
		{
			outer.vungle.onResume();
		}
	}

	private AdManager outer;
}
