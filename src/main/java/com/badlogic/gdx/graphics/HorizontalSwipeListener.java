/*
 * Turns a near-horizontal swipe on the Level13Screen left door into swapping it for the right
 * door, and turns a plain tap into a keypad whose submit always shows the lose message.
 */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;

final class HorizontalSwipeListener extends DragListener {
	private float startX;
	private float startY;
	final Level13Screen screen;

	public HorizontalSwipeListener(Level13Screen screen) {
		this.screen = screen;
		setTapSquareSize(0);
	}

	public void dragStart(InputEvent event, float x, float y, int pointer) {
		this.startX = x;
		this.startY = y;
	}

	public void dragStop(InputEvent event, float x, float y, int pointer) {
		// A swipe needs under 50 vertical and over 150 horizontal travel; for example, start
		// (100,200) and stop (300,220) give 20 and 200, so the doors swap.
		if ((Math.abs(y - this.startY) < 50) && (Math.abs(x - this.startX) > 150)) {
			screen.leftDoor.setVisible(false);
			screen.rightDoor.setVisible(true);
			App.sound.playSound("res/sound/button_select.mp3");
		}
	}

	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		// a plain tap opens the keypad instead
		if (!isDragging()) {
			final KeypadPanel keypad = new KeypadPanel();
			App.popIn(keypad);
			screen.addActor(keypad);
			keypad.setOnSubmit(new Runnable() {
				@Override
				public void run() {
					screen.showLoseMessage();
				}
			});
		}
		super.touchUp(event, x, y, pointer, button);
	}
}
