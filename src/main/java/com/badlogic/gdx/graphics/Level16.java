/*
 * Sets up level 16, where the right answer is a small image placed at the right end of the
 * question text. Tapping it pops up a hint scroll and wins. Tapping any of five scene images shows
 * the lose message.
 */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.utils.Align;

public final class Level16 extends ResultPanel {
	private Actor	targetImage;
	private Actor	hintImage;

	public Level16() {
		isReady = true;

		ActorBuilder builder = new ActorBuilder(this);

		// 背景
		builder.withImage("res/img/level/g5.jpg").position(0, 0);
		// 问题
		String q1 = game.localeConfig.getText("g16.q1");
		TextLabel question = new TextLabel(q1);
		builder.addActor(question).position(179, 1049).autoName();

		// The label's right edge and bottom are in the question's coordinates, so adding the
		// question's position gives level coordinates. The image then follows however long the
		// text is.
		float lx = question.label.getX(Align.right) + question.getX();
		float ly = question.label.getY() + question.getY();

		builder.withImage("res/img/level/g16.png").position(lx - 5, ly - 7).autoName();
		targetImage = builder.getActor();
		builder.addListener(new DelayedClickListener() {
			@Override
			public final void onClick(Actor target) {
				revealHint();
			}
		});
		// 卷轴提示
		builder.withImage("res/img/level/g16_2.png").position(targetImage.getX() - 5, targetImage.getY() - 25).hide().autoName();
		hintImage = builder.getActor();

		DelayedClickListener missListener = new DelayedClickListener() {
			@Override
			public final void onClick(Actor target) {
				showLoseMessage();
			}
		};
		builder.withImage("res/img/level/g5_1.png").position(137, 372).autoName();
		builder.addListener(missListener);
		builder.withImage("res/img/level/g5_2.png").position(410, 398).autoName();
		builder.addListener(missListener);
		builder.withImage("res/img/level/g5_4.png").position(310, 580).autoName();
		builder.addListener(missListener);
		builder.withImage("res/img/level/g5_6.png").position(191, 753).autoName();
		builder.addListener(missListener);
		builder.withImage("res/img/level/g5_8.png").position(494, 744).autoName();
		builder.addListener(missListener);

		// sound
		App.sound.playMusic("res/music/BGM_1.mp3");
	}

	/**
	 * Starts the hint at ten times its size and shrinks it to 1 over 0.2 seconds, re-added so it
	 * draws on top. winSoon is called right away without waiting for the animation.
	 */
	public final void revealHint() {
		hintImage.setScale(10);
		hintImage.setVisible(true);
		addActor(hintImage);
		ScaleToAction scaleAction = Actions.scaleTo(1, 1, 0.2f, Interpolation.sineOut);
		hintImage.addAction(scaleAction);
		winSoon();
	}
}
