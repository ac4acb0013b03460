/*
 * Drags the Level1Screen piece with the grab point kept under the pointer, and on release snaps it
 * to a fixed slot if it lands close enough. Once snapped, the piece can no longer be dragged and
 * instead becomes a tap target that locks touch and runs a losing animation on the screen's
 * player.
 */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.badlogic.gdx.utils.Align;

final class PieceDragListener extends DragListener {
	private float startX;
	private float startY;
	final Level1Screen screen;

	public PieceDragListener(Level1Screen screen) {
		this.screen = screen;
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

	public void dragStop(InputEvent event, float x, float y, int pointer) {
		Actor target = event.getTarget();
		int px = (int) target.getX();
		int py = (int) target.getY();
		int dx = px - 403;
		int dy = py - 312;
		// The distance is measured from the truncated actor position; for example, a drop at
		// (480,380) gives dx 77 and dy 68, a distance of about 102.7, which snaps.
		double dist = Math.sqrt(dx * dx + dy * dy);
		// snap into place when dropped close enough to the slot
		if (dist < 120) {
			App.sound.playSound("res/sound/drag_end.mp3");
			target.setPosition(403, 312);
			// Removing this listener keeps a later drag from moving the piece out of the slot; a
			// drop 120 or more away leaves the listener in place so the user can try again.
			target.removeListener(this);
			target.addListener(new DelayedClickListener() {
				@Override
				public void onClick(Actor self) {
					screen.lockTouch();
					screen.player.showFlipped();
					SequenceAction action = Actions.sequence(Actions.moveTo(450, 215, 1.2f), Actions.run(new Runnable() {
						@Override
						public void run() {
							screen.player.showSecond();
							App.sound.playSound("res/sound/warning.mp3");
						}
					}), Actions.moveTo(483, 490, 1), Actions.run(new Runnable() {
						@Override
						public void run() {
							screen.player.showThird();
							screen.player.setOrigin(Align.center);
						}
					}), Actions.parallel(Actions.rotateTo(-90, 0.4f), Actions.moveBy(9, -433, 0.7f)), Actions.run(new Runnable() {
						@Override
						public void run() {
							App.sound.playSound("res/sound/game1_hit.mp3");
						}
					}), Actions.delay(0.2f), Actions.run(new Runnable() {
						@Override
						public void run() {
							screen.showLoseMessage();
						}
					}));
					screen.player.addAction(action);
				}
			});
		}
	}
}
