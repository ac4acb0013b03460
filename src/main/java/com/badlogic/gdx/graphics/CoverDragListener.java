package com.badlogic.gdx.graphics;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;

/**
 * Drag listener for the movable images in ToggleCountLevel. It keeps the grab point under the
 * pointer.
 */
final class CoverDragListener extends DragListener
{
	/**
	 * Overwritten at each dragStart, so one instance on several images keeps only the current
	 * drag's offsets.
	 */
	private float dragOffsetX;
	private float dragOffsetY;
	
	public CoverDragListener(ToggleCountLevel level)
	{		
		// A zero tap square makes any pointer movement count as a drag.
		setTapSquareSize(0);
	}

	@Override
	public void drag(InputEvent event,float x,float y,int pointer)
	{
		Actor target=event.getTarget();
		
		// Local x and y minus the grab offset give the actor's movement since the drag started.
		float targetX=target.getX()+x-dragOffsetX;
		float targetY=target.getY()+y-dragOffsetY;
		
		// For example, grabbed at (30, 30) and now at (25, 40): the image moves 5 left and 10 up.
		target.setPosition(targetX,targetY);
	}
	
	@Override
	public void dragStart(InputEvent event,float x,float y,int pointer)
	{
		// The local grab point, captured once per drag.
		dragOffsetX=x;
		dragOffsetY=y;
	}
}
