package com.badlogic.gdx.graphics;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;

/**
 * Top bar placed 95 pixels below the top of the screen, holding the pause and help buttons.
 */
public final class ci extends Panel {
	ResultPanel game; /* Reference back to the game screen. */
	cj helpDialog;

	public ci(final ResultPanel game) {
		this.game = game;

		// Only the children take touches, so empty space in the bar does not swallow clicks.
		this.setTouchable(Touchable.childrenOnly);

		setPosition(0, App.screenHeight - 95);

		ActorBuilder b = new ActorBuilder(this);

		/* Leftside actors. */

		b.withImage("res/img/com/but_stop.png").position(20, 0).autoName();
		b.enableCaptureDown().addListener(new SoundClickListener() {
			@Override
			public void onClick(Actor actor) {
				// Clicks are ignored while the game has touch locked, so no dialog can stack on
				// another.
				if (!game.touchLocked) {
					cm dlg = new cm(game);
					stage.show(dlg);
					game.freeze();
				}
				
			}
		});

		/* Rightside actors. */

		b.withImage("res/img/com/deng.png").position(535, 0).autoName();
		b.enableCaptureDown().addListener(new SoundClickListener() {
			@Override
			public void onClick(Actor actor) {
				if (!game.touchLocked) {
					cj dlg = new cj(game);
					// Kept so openHelp can refresh the latest help dialog; it stays null until
					// help is first opened.
					ci.this.helpDialog = dlg;
					stage.show(dlg);
					game.freeze();
				}
			}
		});
	}

	/**
	 * Does nothing if help has never been opened.
	 */
	public void openHelp() {
		if (helpDialog != null)
			helpDialog.refresh2();
	}
}
