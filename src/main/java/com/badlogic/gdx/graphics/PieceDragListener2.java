/*
 * Drags Level21Scene's piece. When the piece is dropped near a fixed spot, it snaps there, is
 * locked in place, and the scene's unlocked flag that target 8 depends on is set.
 */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;

final class PieceDragListener2 extends DragListener
{
	private IntPoint origin = new IntPoint(384, 837);
	private Level21Scene level;
	private float dragStartX;
	private float dragStartY;

	public PieceDragListener2(Level21Scene level)
	{
		this.level = level;
		setTapSquareSize(0);
	}

	@Override
	public void dragStart(InputEvent event, float x, float y, int pointer)
	{
		this.dragStartX = x;
		this.dragStartY = y;
	}

	@Override
	public void drag(InputEvent event, float x, float y, int pointer)
	{
		Actor actor = event.getTarget();
		// x and y are local to the moving actor, so the offset from the drag start is the movement
		// since the last event. For example, a start at (10,10) and a pointer at (15,12) moves the
		// actor by (5,2).
		actor.setPosition(actor.getX() + x - this.dragStartX,
			actor.getY() + y - this.dragStartY);
	}

	@Override
	public void dragStop(InputEvent event, float x, float y, int pointer)
	{
		// Only a drop within 20 of the spot snaps the piece.
		if (ActorHelper.distanceFrom(this.level.draggedPiece, origin) < 20)
		{
			this.level.draggedPiece.setPosition(origin.x, origin.y);
			this.level.draggedPiece.removeListener(this);
			this.level.draggedPiece.setTouchable(Touchable.disabled);
			this.level.unlocked = true;
		}
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
	{
		// Returning false before the panel shows means no drag starts.
		if (!this.level.hiddenPanel.isVisible()) return false;
		return super.touchDown(event, x, y, pointer, button);
	}
}
