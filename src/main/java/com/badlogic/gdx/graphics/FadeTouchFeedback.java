/*
 * Touch feedback that dims an actor to half alpha on press and restores full alpha on release.
 * TouchScaleListener detects the press and the release.
 */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public final class FadeTouchFeedback extends TouchScaleListener
{
	@Override
	protected void onPress(Actor actor)
	{
		actor.addAction(Actions.alpha(0.5f));
	}

	@Override
	protected void onRelease(Actor actor)
	{
		actor.addAction(Actions.alpha(1.0f));
	}
}
