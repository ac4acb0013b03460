/*
 * Builds a door puzzle. A horizontal swipe on the left door swaps it for the right door, and a
 * vertical swipe handled by VerticalSwipeListener reveals a third door and wins after a delay.
 * Both swipe listeners change the visibility of this screen's door fields, so those fields are
 * filled in as each actor is added.
 */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.scenes.scene2d.Actor;

public final class Level13Screen extends ResultPanel {
	Actor leftDoor;
	Actor rightDoor;
	Actor bonusDoor;

	public Level13Screen() {
		isReady = true;

		ActorBuilder builder = new ActorBuilder(this);
		builder.withImage("res/img/level/g13.jpg").position(0, 0);

		String question = game.localeConfig.getText("g13.q1");
		builder.addActor(new TextLabel(question)).position(179, 1049).autoName();

		builder.withImage("res/img/level/g13 (1).png").position(492, 806).autoName();
		builder.withImage("res/img/level/g13 (3).png").position(493, 250).autoName();
		builder.withImage("res/img/level/g13 (4).png").position(112, 389).autoName();

		builder.addListener(new HorizontalSwipeListener(this));
		leftDoor = builder.getActor(); // g13 (4)

		builder.withImage("res/img/level/g13 (2).png").position(149, 386).hide().autoName();
		rightDoor = builder.getActor();

		builder.addListener(new VerticalSwipeListener(this));
		builder.withImage("res/img/level/g13 (5).png").position(162, 397).hide().autoName();
		bonusDoor = builder.getActor();

		App.sound.playMusic("res/music/BGM_3.mp3");
	}
}
