package com.badlogic.gdx.graphics;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

final class HitCheckRunnable implements Runnable
{
	private Level22Scene outer;
	private Image image;

	HitCheckRunnable(Level22Scene outer, Image image)
	{
		this.outer = outer;
		this.image = image;
	}

	@Override
	public void run()
	{
		int num = (Integer) this.image.getUserObject();

		// Shot targets carry -1, so only an unshot answer target triggers the loss.
		if (num == this.outer.answer)
		{
			this.outer.showLoseMessage();
		}
	}
}
