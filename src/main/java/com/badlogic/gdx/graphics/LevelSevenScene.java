/*
 * Runs a code-entry puzzle: tapping an invisible 70 by 70 area pops in a KeypadPanel, and
 * submitting wins only when its digits equal "6237". Any other entry, including a shorter one,
 * shows the lose message.
 */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.scenes.scene2d.Actor;

public final class LevelSevenScene extends ResultPanel {
	KeypadPanel answerPanel;

	public LevelSevenScene() {
		isReady = true;

		ActorBuilder builder = new ActorBuilder(this);

		// background
		builder.withImage("res/img/level/g7.jpg").position(0, 0);

		// question
		TextLabel label = new TextLabel();
		label.setText(game.localeConfig.getText("g7.q1"));
		builder.addActor(label).position(149, 1065);

		// invisible tap area
		builder.addActor(new Actor()).size(70, 70).position(154, 416);

		// key for opening the answer panel
		builder.addListener(new SoundClickListener() {
			@Override
			public void onClick(Actor target) {
				// Every tap builds and adds a fresh panel, and the submit action reads the digits
				// from answerPanel.
				answerPanel = new KeypadPanel();
				addActor(answerPanel);
				App.popIn(answerPanel);
				answerPanel.setOnSubmit(new Runnable() {
					@Override
					public void run() {
						if ("6237".equals(answerPanel.getDigits())) {
							showWinMessage();
						} else
							showLoseMessage();
					}
				});

			}
		});

		App.sound.playMusic("res/music/BGM_3.mp3");
	}

}
