/*
 * Reveals Level21Scene's hidden panel on the first click that finds it hidden.
 */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;

final class RevealPanelListener extends DelayedClickListener
{
	RevealPanelListener(Level21Scene level)
	{
		this.level = level;
	}

	@Override
	public void onClick(Actor actor)
	{
		if (!level.hiddenPanel.isVisible())
		{
			level.hiddenPanel.setVisible(true);
			// Starting at scale 0.1, the panel grows to full size over 0.5 s, overshooting
			// slightly with swingOut before settling.
			level.hiddenPanel.setScale(0.1f);
			ScaleToAction action = Actions.scaleTo(1, 1, 0.5f, Interpolation.swingOut);
			level.hiddenPanel.addAction(action);
		}
	}

	private Level21Scene level;
}
