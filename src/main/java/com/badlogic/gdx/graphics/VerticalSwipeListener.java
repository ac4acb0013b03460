/*
 * Detects a mostly vertical swipe on a Level13Screen door and, if one is found, swaps the right
 * door for the bonus door and schedules a win.
 */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;

final class VerticalSwipeListener extends DragListener {
	private float startX;
	private float startY;

	public VerticalSwipeListener(Level13Screen screen) {
		this.screen = screen;
		setTapSquareSize(0);
	}

	public void dragStart(InputEvent event, float x, float y, int pointer) {
		this.startX = x;
		this.startY = y;
	}

	private Level13Screen screen;

	public void dragStop(InputEvent event, float x, float y, int pointer) {
		float diffX = x - this.startX;
		float diffY = y - this.startY;
		// For example, start (50,20) and stop (80,300) give 30 sideways and 280 upward travel,
		// which passes both limits.
		if ((Math.abs(diffX) < 150) && (Math.abs(diffY) > 250)) {
			screen.bonusDoor.setVisible(true);
			screen.rightDoor.setVisible(false);
			App.sound.playSound("res/sound/button_select.mp3");
			screen.winAfterDelay(1);
		}
	}
}
