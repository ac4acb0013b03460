/*
 * Calls onMultiClick once requiredClicks left-button releases on pointer 0 land on the target
 * within intervalMillis of the click that opened the window. Later clicks do not extend the
 * window, and after firing the count drops to zero while the window's start time stays the same.
 */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

public abstract class MultiClickListener extends InputListener
{
	private int intervalMillis = 1000;
	private long lastClickTime = 0;

	private boolean pressed;
	private boolean active;
	private int clickCount;
	private int requiredClicks;

	public MultiClickListener(int delayMillis, int requiredClicks)
	{
		this.intervalMillis = delayMillis;
		this.requiredClicks = requiredClicks;
	}

	protected abstract void onMultiClick();

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
	{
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
		boolean touchUpOver = event.getTarget().hit(x, y, true) != null;
		if (touchUpOver)
		{
			long currentTime = System.currentTimeMillis();
			// With 1000 ms and 3 required, clicks at t, t+300 and t+600 fire on the third; a click
			// at t+1200 starts a new window with a count of 1.
			if (currentTime - lastClickTime > intervalMillis)
			{
				clickCount = 1;
				lastClickTime = currentTime;
			}
			else
			{
				clickCount++;
				if (clickCount >= requiredClicks)
				{
					onMultiClick();
					clickCount = 0;
				}
			}
		}

		pressed = false;
		active = false;
	}
}
