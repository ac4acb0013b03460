package com.badlogic.gdx.graphics;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;

/**
 * Drag listener for the cells in HoppingLevel. It plays a sound when a drag ends and keeps the grab
 * point under the pointer.
 */
final class CellDragListener extends DragListener
{
	/**
	 * Overwritten at each dragStart; one instance serving several cells keeps only the current
	 * drag's offsets.
	 */
	private float dragOffsetX;
	private float dragOffsetY;
	
	public CellDragListener(HoppingLevel level)
	{		
		// A zero tap square makes any pointer movement start a drag, so quick pulls are not read
		// as taps.
		setTapSquareSize(0);
	}

	@Override
	public void dragStop(InputEvent event,float x,float y,int pointer)
	{
		// Played on every drag end, wherever the cell is dropped.
		App.sound.playSound("res/sound/drag_end.mp3");
	}
	
	@Override
	public void drag(InputEvent event,float x,float y,int pointer)
	{
		Actor target=event.getTarget();
		
		// x and y are local to the target, so the actor moves by the pointer's offset from the
		// grab point.
		float targetX=target.getX()+x-dragOffsetX;
		float targetY=target.getY()+y-dragOffsetY;
		
		// For example, grabbed at local (20, 8) and now at local (20, 2): the cell moves 6 down.
		target.setPosition(targetX,targetY);
	}
	
	@Override
	public void dragStart(InputEvent event,float x,float y,int pointer)
	{
		// The local grab point when the drag starts, used by drag.
		dragOffsetX=x;
		dragOffsetY=y;
	}
}
