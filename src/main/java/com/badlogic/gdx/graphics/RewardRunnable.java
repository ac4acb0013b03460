package com.badlogic.gdx.graphics;

/**
 * Runs on the libGDX render thread, posted after a successful Vungle view.
 */
final class RewardRunnable implements Runnable
{
	private VungleEventHandler outer;

	RewardRunnable(VungleEventHandler outer)
	{
		this.outer = outer;
	}

	public void run()
	{
		outer.outer.game.moduleController.ads.grantVideoReward();
	}
}
