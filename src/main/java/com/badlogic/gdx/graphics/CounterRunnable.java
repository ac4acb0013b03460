package com.badlogic.gdx.graphics;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * Runs once per second from a forever action. Each run advances the counter and swaps the digit
 * image; clearActions stops the loop.
 */
final class CounterRunnable implements Runnable
{
	private Level21Scene outer;
	CounterRunnable(Level21Scene outer)
	{
		this.outer = outer;
	}

	@Override
	public void run()
	{
		// A target of 1 stops at once, since the counter already starts at 1.
		if (this.outer.lowestTapped == 1)
		{
			this.outer.clearActions();
			return;
		}

		this.outer.counter++;
		// Past 8 there is no digit image, so nothing changes.
		if (this.outer.counter > 8) return;

		String texture = String.format("res/img/num/w (%d).png", this.outer.counter);
		Image image = App.actors.createImage(texture);

		this.outer.addActor(image);

		ActorHelper.copyPosition(image, this.outer.numberImage);
		this.outer.numberImage.remove();

		this.outer.numberImage = image;

		// Counting stops at the target. For any target other than 8 it also stops at 7, so the
		// counter reaches 8 only when the target is 8.
		if (this.outer.lowestTapped == 8)
		{
			if (this.outer.counter == this.outer.lowestTapped)
			{
				this.outer.clearActions();
			}
		}
		else
		{
			if (this.outer.counter == this.outer.lowestTapped)
			{
				this.outer.clearActions();
			}
			else if (this.outer.counter == 7)
			{
				this.outer.clearActions();
			}
		}
	}
}
