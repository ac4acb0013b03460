/*
 * Touch feedback that shrinks an actor to 90% scale on press and bounces it back to full size on
 * release, each over 0.6 s with a bounce-out curve.
 */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public final class ScaleBounceFeedback extends TouchScaleListener
{
	private static float duration = 0.6f;

	@Override
	protected void onPress(Actor actor)
	{
		// Clearing first stops an unfinished release bounce from fighting the new shrink; it also
		// removes every other action on the actor.
		actor.clearActions();
		actor.addAction(Actions.scaleTo(0.9f, 0.9f, duration, Interpolation.bounceOut));
	}

	@Override
	protected void onRelease(Actor actor)
	{
		actor.addAction(Actions.scaleTo(1.0f, 1.0f, duration, Interpolation.bounceOut));

	}
}
