/*
 * Moves a dragged actor with the pointer: dragStart stores the grab point in the actor's local
 * coordinates, and each drag shifts the actor so that point stays under the pointer. A zero tap
 * square makes dragging start on any movement.
 */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;

final class CardDragListener extends DragListener
{
	private float dragOffsetX;
	private float dragOffsetY;

	public CardDragListener(HideAndSeekLevel hideAndSeekLevel)
	{
		setTapSquareSize(0);
	}

	@Override
	public void drag(InputEvent event,float x,float y,int pointer)
	{
		Actor target=event.getTarget();

		float targetX=target.getX()+x-dragOffsetX;
		float targetY=target.getY()+y-dragOffsetY;

		target.setPosition(targetX,targetY);
	}

	@Override
	public void dragStart(InputEvent event,float x,float y,int pointer)
	{
		dragOffsetX=x;
		dragOffsetY=y;
	}
}
