/*
 * Lets an upward drag stretch the owner's clip area: each drag event more than 20 above the start
 * point adds 5 to its height until it reaches 480.
 */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;

final class HeightDragListener extends DragListener
{
	public HeightDragListener(SliderGroup owner)
	{
		this.owner = owner;
		// A zero tap square makes any movement start a drag.
		setTapSquareSize(0);
	}

	public void drag(InputEvent event, float x, float y, int pointer)
	{
		if (y - startY > 20 && owner.clipArea.getHeight() < 480)
		{
			owner.clipArea.setHeight(owner.clipArea.getHeight() + 5);
		}
	}

	public void dragStart(InputEvent event, float x, float y, int pointer)
	{
		this.startY = y;
	}

	private float startY;
	private SliderGroup owner;
}
