/*
 * Builds a counting puzzle in which loose image pieces can be dragged around and a NumberPicker
 * checks the count. One piece is shown or hidden at random, and the confirm action reads that
 * piece's visibility to choose the accepted value.
 */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.scenes.scene2d.Actor;

public final class Level11Screen extends ResultPanel {
	NumberPicker dial;
	Actor bonusActor;

	public Level11Screen() {
		isReady = true;

		ActorBuilder builder = new ActorBuilder(this);
		builder.withImage("res/img/level/g5.jpg").position(0, 0);

		dial = new NumberPicker();
		builder.addActor(dial).position(190, 170);

		String question = game.localeConfig.getText("g11.q1");
		builder.addActor(new TextLabel(question)).position(179, 1030).autoName();

		dial.setConfirmAction(new Runnable() {
			@Override
			public void run() {
				// the expected answer depends on whether the extra piece is shown
				if (dial.getValue() == (bonusActor.isVisible() ? 28 : 24)) {
					showWinMessage();
				} else {
					showLoseMessage();
				}
			}
		});

		builder.withImage("res/img/level/g11 (4).png").position(226, 603);

		// One listener instance serves every draggable piece, and its grab point is rewritten on
		// each dragStart.
		DragMoveListener moveListener = new DragMoveListener(this);
		builder.withImage("res/img/level/g11 (3).png").position(427, 569).autoName();
		bonusActor = builder.getActor();
		// This random visibility is the only thing in the constructor that differs between plays.
		bonusActor.setVisible(game.random.nextBoolean());
		builder.addListener(moveListener);

		builder.withImage("res/img/level/g11 (3).png").position(308, 592).autoName();
		builder.addListener(moveListener);

		builder.withImage("res/img/level/g11 (3).png").position(428, 569).autoName();
		builder.addListener(moveListener);

		builder.withImage("res/img/level/g11 (2).png").position(182, 589).autoName();
		builder.addListener(moveListener);

		builder.withImage("res/img/level/g11 (3).png").position(233, 533).autoName();
		builder.addListener(moveListener);

		builder.withImage("res/img/level/g11 (2).png").position(106, 543).autoName();
		builder.addListener(moveListener);

		builder.withImage("res/img/level/g11 (3).png").position(358, 524).autoName();
		builder.addListener(moveListener);

		builder.withImage("res/img/level/g11 (1).png").position(87, 457);

		App.sound.playMusic("res/music/BGM_1.mp3");
	}
}
