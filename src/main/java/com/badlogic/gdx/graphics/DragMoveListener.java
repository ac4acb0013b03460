/*
 * Drags an actor so the point first grabbed stays under the pointer: dragStart records the grab
 * point, and each drag shifts the target by how far the pointer has moved from it.
 */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;

final class DragMoveListener extends DragListener {
	private float startX;
	private float startY;

	public DragMoveListener(Level11Screen screen) {
		setTapSquareSize(0);
	}

	public void drag(InputEvent event, float x, float y, int pointer) {
		Actor target = event.getTarget();
		target.setPosition(target.getX() + x - this.startX, target.getY() + y - this.startY);
	}

	public void dragStart(InputEvent event, float x, float y, int pointer) {
		this.startX = x;
		this.startY = y;
	}
}
