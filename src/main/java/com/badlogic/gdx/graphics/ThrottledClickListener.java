/*
 * Calls onClick as soon as a left-button press on pointer 0 lands, at most once per
 * intervalMillis, without waiting for the release or checking where it ends. pressed blocks
 * further presses until a left-button touchUp on pointer 0 clears it.
 */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

public abstract class ThrottledClickListener extends InputListener
{
	private int intervalMillis = 1000;
	private long lastClickTime = 0;

	private boolean pressed;
	private boolean armed;

	public ThrottledClickListener(int delayMillis)
	{
		this.intervalMillis = delayMillis;
	}

	public abstract void onClick(Actor actor);

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
	{
		if (pressed || pointer != 0 || button != Input.Buttons.LEFT) return false;
		pressed = true;
		long currentTime = System.currentTimeMillis();
		// With 500 ms, presses at t, t+300 and t+600 fire at t and t+600, because the rejected
		// press does not move lastClickTime.
		boolean cooledDown = currentTime - lastClickTime > intervalMillis;
		if (cooledDown)
		{
			lastClickTime = currentTime;
			onClick(event.getTarget());
		}
		else
		{
			App.log.debug("点的太快了:" + intervalMillis);
		}
		// True is returned even for a throttled press, so the listener still receives the touchUp
		// that clears pressed.
		return true;
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button)
	{
		if (pointer != 0 || button != Input.Buttons.LEFT)
		{
			return;
		}
		pressed = false;
		armed = false;
	}
}
