/*
 * Posted to the render thread by VungleEventHandler after a successful view, granting the video
 * reward.
 */
package com.badlogic.gdx.graphics;

final class RewardRunnable implements Runnable
{
	private VungleEventHandler handler;

	RewardRunnable(VungleEventHandler handler)
	{
		this.handler = handler;
	}

	public void run()
	{
		handler.adManager.game.moduleController.ads.grantVideoReward();
	}
}
