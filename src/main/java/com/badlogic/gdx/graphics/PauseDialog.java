/*
 * Pause dialog over a level. refresh darkens the stage with the mask and pops the dialog in. close
 * pops it out, removes the mask and resumes the level passed to the constructor. Home opens level
 * select, and retry calls showMenu to open the level screen again.
 */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;

/**
 * Pause dialog of the top bar: continue, home or retry.
 */
public final class PauseDialog extends Panel implements Refreshable {
	ResultPanel level; /* Reference back to the game screen. */

	public PauseDialog(ResultPanel level) {
		// A transform with a centred origin makes any scaling of the group draw about its middle.
		setTransform(true);
		setOrigin(Align.center);

		this.level = level;

		ActorBuilder b = new ActorBuilder(this);
		b.withImage("res/img/com/tip_bg_xiao.png").position(72, 381).autoName();

		b.withImage("res/img/com/but_close.png").position(477, 640).autoName();
		b.enableCaptureDown();
		b.addListener(new SoundClickListener() {
			@Override
			public void onClick(Actor actor) {
				close();
			}
		});

		b.withImage("res/img/com/but_home.png").position(162, 450).autoName();
		b.enableCaptureDown();
		b.addListener(new SoundClickListener() {
			@Override
			public void onClick(Actor actor) {
				stage.showLevelSelect();
			}
		});

		b.withImage("res/img/com/but_reset.png").position(359, 450).autoName();
		b.enableCaptureDown();
		b.addListener(new SoundClickListener() {
			@Override
			public void onClick(Actor actor) {
				stage.showMenu();
			}
		});
	}

	public void close() {
		// Touch is turned off first, so taps that arrive while the dialog leaves cannot reach its
		// buttons again.
		this.setTouchable(Touchable.disabled);
		App.popOut(this);

		stage.hideMask();

		// The level resumes only after the mask has been hidden.
		level.resume();
	}

	@Override
	public void refresh() {
		stage.showMask();
		App.popIn(this);
	}
}
