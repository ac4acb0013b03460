/*
 * Builds a scene with two routes. Repeated taps on an invisible hotspot reveal a hidden image and
 * call winSoon, while tapping either pulsing image slides another image up and then runs
 * loseAction. The sliding actor is the last image added and is kept in movingActor for slideUp.
 * The image underneath it is picked at random from two files each time the screen is built.
 */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

public final class Level12Screen extends ResultPanel {
	Actor hiddenActor;
	private Actor movingActor;

	public Level12Screen() {
		isReady = true;

		ActorBuilder builder = new ActorBuilder(this);
		builder.withImage("res/img/level/g12.jpg").position(0, 0);

		String question = game.localeConfig.getText("g12.q1");
		builder.addActor(new TextLabel(question)).position(155, 971).autoName();
		builder.withImage("res/img/level/g12 (12).png").position(523, 738).hide().autoName();
		hiddenActor = builder.getActor();

		// A plain 100 by 100 Actor draws nothing, so it serves as an invisible tap target for the
		// MultiClickListener below.
		builder.addActor(new Actor()).size(100, 100).position(558, 814).autoName();
		builder.addListener(new MultiClickListener(1000, 3) {
			@Override
			protected void onMultiClick() {
				hiddenActor.setVisible(true);
				winSoon();
			}
		});

		DelayedClickListener slideListener = new DelayedClickListener() {
			@Override
			public void onClick(Actor self) {
				// lockTouch is called before slideUp so the lock is already in place for the whole
				// two-second sequence.
				lockTouch();
				slideUp();
			}
		};

		builder.withImage("res/img/level/g12_1.png").position(163, 152).scale(2).originCenter().autoName();
		builder.addListener(slideListener);
		builder.getActor().addAction(Actions.forever(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.5f), Actions.scaleTo(1f, 1f, 0.5f))));
		builder.withImage("res/img/level/g12_1.png").position(413, 154).scale(2).autoName();
		builder.addListener(slideListener);
		builder.getActor().addAction(Actions.forever(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.5f), Actions.scaleTo(1f, 1f, 0.5f))));

		builder.withImage("res/img/level/g12 (1).png").position(223, 232).autoName();
		builder.withImage("res/img/level/g12 (2).png").position(197, 183).autoName();
		builder.withImage("res/img/level/g12 (3).png").position(257, 185).autoName();
		builder.withImage("res/img/level/g12 (4).png").position(466, 233).autoName();
		builder.withImage("res/img/level/g12 (5).png").position(444, 184).autoName();
		builder.withImage("res/img/level/g12 (6).png").position(502, 186).autoName();

		// nextInt(2) + 1 gives 1 or 2, so either g12 (1).png or g12 (2).png appears.
		builder.withImage("res/img/level/" + String.format("g12 (%d).png", game.random.nextInt(2) + 1)).position(296, 639).autoName();
		builder.withImage("res/img/level/g12 (11).png").position(273, 632).autoName();
		movingActor = builder.getActor();

		App.sound.playMusic("res/music/BGM_1.mp3");
	}

	public void slideUp() {
		// Moves up 80 units over one second with sineIn easing, waits one second and then runs
		// loseAction, two seconds in all.
		SequenceAction action = Actions.sequence(Actions.moveBy(0, 80, 1, Interpolation.sineIn), Actions.delay(1), Actions.run(loseAction));
		movingActor.addAction(action);
	}
}
