/*
 * Advances the scene's counter on each call and swaps the displayed number image for the next one
 * at the same spot. When the count is done it clears the scene's actions, which ends the repeating
 * tick that NumberTapListener starts.
 */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

final class CounterRunnable implements Runnable
{
	private Level21Scene level;
	CounterRunnable(Level21Scene level)
	{
		this.level = level;
	}

	@Override
	public void run()
	{
		// A lowest tap of 1 needs no counting, since the counter starts at 1.
		if (this.level.lowestTapped == 1)
		{
			this.level.clearActions();
			return;
		}

		this.level.counter++;
		if (this.level.counter > 8) return;

		String texture = String.format("res/img/num/w (%d).png", this.level.counter);
		Image image = App.actors.createImage(texture);

		this.level.addActor(image);

		ActorHelper.copyPosition(image, this.level.numberImage);
		this.level.numberImage.remove();

		this.level.numberImage = image;

		// The count stops at lowestTapped, and also at 7 unless 8 was the lowest. For example,
		// lowestTapped 5 shows 2, 3, 4 and 5, then stops.
		if (this.level.lowestTapped == 8)
		{
			if (this.level.counter == this.level.lowestTapped)
			{
				this.level.clearActions();
			}
		}
		else
		{
			if (this.level.counter == this.level.lowestTapped)
			{
				this.level.clearActions();
			}
			else if (this.level.counter == 7)
			{
				this.level.clearActions();
			}
		}
	}
}
