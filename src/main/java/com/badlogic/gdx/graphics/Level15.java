/*
 * Runs a bomb countdown level in which a digit image starts at 9 and a forever action ticks it
 * down once a second. At zero it stops all level actions and explodes. Tapping the pad area opens
 * a PasswordPad, and its submit callback compares the entered code with password: a match wins,
 * anything else explodes. Tapping either bomb image explodes at once. The three failure paths
 * share boomImage.
 */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

public final class Level15 extends ResultPanel {

	PasswordPad		passwordPad;
	/**
	 * Formatted into the question text and compared with the pad's entered code on submit.
	 */
	String			password	= "100544";
	int				remainingCount;
	Image			countImage;
	Actor			boomImage;

	public Level15() {
		// Starts at 9 to match the initial h (9) image, so the bomb goes off after nine one-second
		// ticks.
		remainingCount = 9;

		ActorBuilder builder = new ActorBuilder(this);

		// 背景
		builder.withImage("res/img/level/g4.jpg").position(0, 0);

		// 问题
		String q1 = String.format(game.localeConfig.getText("g15.q1"), password);
		builder.addActor(new TextLabel(q1)).position(179, 1049).autoName();

		// static items: base
		builder.withImage("res/img/level/g15 (2).png").position(60, 103).autoName();
		builder.withImage("res/img/num/h (0).png").position(300, 601).autoName();
		builder.withImage("res/img/num/maohao.png").position(350, 605).autoName();
		builder.withImage("res/img/num/h (0).png").position(367, 600).autoName();

		// 可变数量的 number
		builder.withImage("res/img/num/h (9).png")//
				.centerAt(444, 637)//
				.named("center1");
		countImage = (Image) builder.getActor();

		// Password pad
		builder.addActor(new Actor()).size(150, 150).position(39 + 110, 208).autoName();
		builder.addListener(new SoundClickListener() {
			@Override
			public final void onClick(Actor target) {
				passwordPad = new PasswordPad(Level15.this);
				addActor(passwordPad);
				passwordPad.setPosition(110, 10);

				// refresh plays the pad's scale-in animation.
				passwordPad.refresh();
				passwordPad.setOnSubmit(new Runnable() {
					@Override
					public final void run() {
						if (password.equals(passwordPad.getCode())) {
							winSoon();
						} else {
							// lose
							App.sound.playSound("res/sound/game11_boom.mp3");
							boomImage.setVisible(true);
							// Adding it again moves it to the end of the child list, so it draws
							// above the open pad.
							addActor(boomImage);
							failSoon();
						}
					}
				});
			}
		});

		// 炸弹
		DelayedClickListener blastListener = new DelayedClickListener() {
			@Override
			public final void onClick(Actor target) {
				boomImage.setVisible(true);
				App.sound.playSound("res/sound/game11_boom.mp3");
				failSoon();
			}
		};
		builder.withImage("res/img/level/g15 (3).png").position(117, 469).autoName();
		builder.addListener(blastListener);
		builder.withImage("res/img/level/g15 (5).png").position(79 + 232, 433).autoName();
		builder.addListener(blastListener);

		// 爆炸动画
		builder.withImage("res/img/level/g15 (1).png").position(-14, 281).autoName().hide();
		boomImage = builder.getActor();

		final Action tickAction = Actions.run(new Runnable() {
			@Override
			public final void run() {
				remainingCount--;

				// swap the countdown digit image
				String imgPath = String.format("res/img/num/h (%d).png", remainingCount);
				Image newImg = App.actors.createImage(imgPath);
				// The new digit joins the old one's parent before the old one is removed, so the
				// count stays in place in the draw order.
				countImage.getParent().addActor(newImg);
				newImg.setPosition(444, 637, Align.center);
				countImage.remove();
				countImage = newImg;

				// trigger explode
				if (remainingCount == 0) {
					// clearActions stops the forever tick, so the count never goes below zero and
					// no more digit images are loaded.
					clearActions();
					App.sound.playSound("res/sound/game11_boom.mp3");
					boomImage.setVisible(true);
					addActor(boomImage);
					failSoon();
				}
			}
		});

		// Each loop waits one second and then ticks.
		final Action foreverAction = Actions.forever(//
				Actions.delay(1, tickAction)//
				);

		addAction(foreverAction);

		// sound
		App.sound.playMusic("res/music/BGM_2.mp3");
	}
}
