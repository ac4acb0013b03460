/*
 * Handles a shot on a Level22Scene target or on its answer image: plays a sound, swaps in the b%d
 * texture and shows a short flash. A wrong number fails the level.
 */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

final class ShootListener extends ThrottledClickListener
{
	private Level22Scene level;
	ShootListener(Level22Scene level, int intervalMillis)
	{
		super(20);
		this.level = level;
	}

	@Override
	public void onClick(Actor actor)
	{
		App.sound.playSound("res/sound/game22_shoot.mp3");

		final int num = (Integer) actor.getUserObject();
		Image image = (Image) actor;

		String texture = String.format("res/img/level/b%d.png", num);
		image.setDrawable(App.skins.findDrawable(texture));
		// Removing the listener and disabling touch makes each actor shootable only once.
		image.removeListener(this);
		image.setTouchable(Touchable.disabled);

		Image fx = App.actors.createImage("res/img/level/g22.png");
		this.level.addActor(fx);

		IntPoint location = new IntPoint(image.getX(Align.center),
			image.getY(Align.center));

		fx.setPosition(location.x, location.y, Align.center);
		// The flash is centred on the target and removed after 0.5 s.
		fx.addAction(Actions.delay(0.5f, Actions.removeActor()));

		if (num != this.level.answer)
		{
			this.level.failSoon();
		}
		else
		{
			// -1 marks the answer as shot, so HitCheckRunnable skips the target and
			// CheckAnswerRunnable counts the answer image as hit.
			actor.setUserObject(-1);
		}
	}
}
