package com.badlogic.gdx.graphics;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;

/**
 * Top bar placed 95 pixels below the top of the screen, holding the pause and help buttons.
 */
public final class TopBar extends Panel {
	ResultPanel level; /* Reference back to the game screen. */
	HelpDialog helpDialog;

	public TopBar(final ResultPanel level) {
		this.level = level;

		// Only the children take touches, so empty space in the bar does not swallow clicks.
		this.setTouchable(Touchable.childrenOnly);

		// The y comes from App.screenHeight at construction and does not follow a later change of
		// height.
		setPosition(0, App.screenHeight - 95);

		ActorBuilder b = new ActorBuilder(this);

		/* Leftside actors. */

		b.withImage("res/img/com/but_stop.png").position(20, 0).autoName();
		b.enableCaptureDown().addListener(new SoundClickListener() {
			@Override
			public void onClick(Actor actor) {
				// Clicks are ignored while the level has touch locked, so no dialog can stack on
				// another.
				if (!level.touchLocked) {
					PauseDialog dlg = new PauseDialog(level);
					// The dialog is shown before the level freezes, and PauseDialog.close resumes
					// it.
					stage.show(dlg);
					level.freeze();
				}
				
			}
		});

		/* Rightside actors. */

		b.withImage("res/img/com/deng.png").position(535, 0).autoName();
		b.enableCaptureDown().addListener(new SoundClickListener() {
			@Override
			public void onClick(Actor actor) {
				if (!level.touchLocked) {
					// A new help dialog is built on each open, and only the latest one is kept
					// here.
					HelpDialog dlg = new HelpDialog(level);
					// Kept so refreshHelp can refresh the latest help dialog; it stays null until
					// help is first opened.
					TopBar.this.helpDialog = dlg;
					stage.show(dlg);
					level.freeze();
				}
			}
		});
	}

	/**
	 * Does nothing if help has never been opened.
	 */
	public void refreshHelp() {
		if (helpDialog != null)
			helpDialog.refreshState();
	}
}
