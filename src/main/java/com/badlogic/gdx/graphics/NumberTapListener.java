/*
 * Handles taps on Level21Scene's numbered targets, marking each accepted tap with an image and
 * applying the puzzle's lowest-tap, counting and win or fail rules.
 */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

final class NumberTapListener extends DelayedClickListener
{
	NumberTapListener(Level21Scene level, int delayMillis)
	{
		super(30);
		this.level = level;
	}

	@Override
	public void onClick(Actor actor)
	{
		// Taps count only after the panel is revealed and while no scene action, such as the
		// counting tick, is running.
		if (this.level.hiddenPanel.isVisible() && !this.level.hasActions())
		{
			int num = (Integer) actor.getUserObject();

			// Target 8 stays inert until the piece is placed.
			if (num == 8 && !level.unlocked)
			{
				return;
			}

			Image image = App.actors.createImage("res/img/level/g21 (1).png");
			this.level.addActor(image);
			ActorHelper.copyPosition(image, actor);

			if (num <= 8)
			{
				if (num < this.level.lowestTapped)
				{
					this.level.lowestTapped = num;
				}
			}
			else if (num == 9)
			{
				// Starting the count when no target below 9 was tapped fails the level.
				if (this.level.lowestTapped == 9)
				{
					this.level.failSoon();
				}
				else
				{
					this.level.fadingImage = image;

					// When the counter already equals the lowest tap, as with a lowest tap of 1,
					// no tick is started.
					if (this.level.counter != this.level.lowestTapped)
					{
						RepeatAction r = Actions.forever(
							Actions.delay(1,
								Actions.run(this.level.counterRunnable))
						);

						this.level.addAction(r);
					}

					DelayAction d = Actions.delay(1, Actions.removeActor());
					this.level.fadingImage.addAction(d);
				}
			}
			else if (num == 10)
			{
				// The counter only reaches 8 when 8 was the lowest tap.
				if (this.level.counter == 8)
				{
					this.level.winSoon();
				}
				else
				{
					this.level.failSoon();
				}
			}
		}
	}

	private Level21Scene level;
}
