/*
 * Builds a level with a background, a question and a large scene picture, and places seven
 * invisible rectangles over it. Every rectangle shares one listener that shows the lose message.
 */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.scenes.scene2d.Actor;

public final class Level17 extends ResultPanel {

	public Level17() {
		isReady = true;

		ActorBuilder builder = new ActorBuilder(this);

		builder.withImage("res/img/level/g4.jpg").position(0, 0);
		String q1 = game.localeConfig.getText("g17.q1");
		builder.addActor(new TextLabel(q1)).position(170, 1008).autoName();
		builder.withImage("res/img/level/g17_1.png").position(3, 280).size(723, 710).autoName();

		// This one instance is attached to all seven hit areas.
		DelayedClickListener loseListener = new DelayedClickListener() {
			@Override
			public final void onClick(Actor target) {
				showLoseMessage();
			}
		};
		// 站在最前排
		builder.addActor(new Actor()).position(86, 642).size(150, 160).autoName();
		builder.addListener(loseListener);

		builder.addActor(new Actor()).position(90, 498).size(150, 100).autoName();
		builder.addListener(loseListener);

		// 后排站位
		builder.addActor(new Actor()).position(299, 504).size(100, 100).autoName();
		builder.addListener(loseListener);
		builder.addActor(new Actor()).position(301, 656).size(100, 100).autoName();
		builder.addListener(loseListener);

		builder.addActor(new Actor()).position(485, 663).size(100, 100).autoName();
		builder.addListener(loseListener);
		builder.addActor(new Actor()).position(483, 504).size(100, 100).autoName();
		builder.addListener(loseListener);

		// 远处说话
		builder.addActor(new Actor()).position(448, 348).size(100, 100).autoName();
		builder.addListener(loseListener);

		// The skip is free here, since no spot wins.
		skipUnlocked = true;
		// sound
		App.sound.playMusic("res/music/BGM_3.mp3");
	}

}
