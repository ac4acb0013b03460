/*
 * Runs when a target ends its flight: if it still carries the answer number, the answer went
 * unshot and the level is lost.
 */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

final class HitCheckRunnable implements Runnable
{
	private Level22Scene level;
	private Image image;

	HitCheckRunnable(Level22Scene level, Image image)
	{
		this.level = level;
		this.image = image;
	}

	@Override
	public void run()
	{
		int num = (Integer) this.image.getUserObject();

		if (num == this.level.answer)
		{
			this.level.showLoseMessage();
		}
	}
}
