/*
 * Keeps a dragged actor inside a fixed box and tells its Level14 owner to play the reveal when a
 * press is released without dragging while the target sits low enough.
 */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;

final class DragPieceListener extends DragListener {
	private float	dragOffsetX;
	private float	dragOffsetY;
	private Level14 owner;

	public DragPieceListener(Level14 owner) {
		this.owner = owner;
		// With a zero tap square any pointer motion starts a drag, so isDragging() is false in
		// touchUp only for a press that never moved.
		setTapSquareSize(0);
	}

	/* only called during dragging, NOT tap */
	@Override
	public final void drag(InputEvent event, float x, float y, int pointer) {
		Actor target = event.getTarget();
		// 注意物体自己的坐标
		float newX = target.getX() + x - dragOffsetX;
		float newY = target.getY() + y - dragOffsetY;

		// 设置边界
		if (newX > 370 - 273 && newX < 745 - 273) {
			target.setX(newX);
		}
		if (newY > 290 && newY < 730) {
			target.setY(newY);
		}
	}

	@Override
	public final void dragStart(InputEvent event, float x, float y, int pointer) {
		dragOffsetX = x;
		dragOffsetY = y;
	}

	@Override
	public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		if (!isDragging()) {
			if (event.getTarget().getY() < 361) {
				System.out.println("up click");
				owner.playReveal();
			}
		}
		// The drag check has to run before super, because the parent's touchUp ends the drag
		// state.
		super.touchUp(event, x, y, pointer, button);
	}
}
