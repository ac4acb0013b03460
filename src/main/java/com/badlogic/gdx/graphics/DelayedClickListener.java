/*
 * Fires onClick when a press on pointer 0 with the left button is released over the target,
 * dropping clicks that come within delayMillis of the last accepted one. touchDown claims the
 * touch and sets pressed, which blocks other presses until touchUp or a cancel clears it.
 */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

public class DelayedClickListener extends InputListener
{
	private int delayMillis = 1000;
	private long lastClickTime = 0;

	private boolean pressed;

	public DelayedClickListener()
	{
	}

	public DelayedClickListener(int delayMillis)
	{
		this.delayMillis = delayMillis;
	}

	public void onClick(Actor actor) { 	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
	{
		// Returning true makes scene2d route the matching touchUp to this listener.
		if (pressed || pointer != 0 || button != Input.Buttons.LEFT) return false;
		pressed = true;
		return true;
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button)
	{
		if (pointer != 0 || button != Input.Buttons.LEFT)
		{
			return;
		}
		if(event.isCancelled()){
			pressed = false;
			return;
		}
		// Releasing away from the target clears pressed without a click.
		boolean touchUpOver = event.getTarget().hit(x, y, true) != null;
		if (touchUpOver)
		{
			long currentTime = System.currentTimeMillis();
			// With 1000 ms, clicks at t, t+800 and t+1200 fire at t and t+1200; a rejected click
			// leaves lastClickTime unchanged.
			if (currentTime - lastClickTime > delayMillis)
			{
				lastClickTime = currentTime;
				onClick(event.getTarget());
			}
			else
			{
				App.log.debug("点的太快了:" + delayMillis);
			}
		}
		pressed = false;
	}
}
