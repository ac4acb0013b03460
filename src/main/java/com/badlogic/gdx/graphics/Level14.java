/*
 * Builds level 14, with a background, a hidden anchor image, an invisible triple-tap zone, a
 * draggable group, a question, and two card images stacked at one spot. Tapping the zone enough
 * times flies the flipped card onto the anchor and wins. Releasing the dragged group low goes
 * through playReveal and then playFall, which lifts and drops the group and ends in loseAction.
 * Both paths call lockTouch first and share the card fields, which keep the same start position
 * and scale.
 */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

public final class Level14 extends ResultPanel {
	Actor	anchorPiece;
	Actor	hiddenPiece;
	/** 中间可动的形成触发区域的图片block */
	Actor	movingGroup;
	Actor	normalCard;
	Actor	flippedCard;

	public Level14() {
		isReady = true;

		ActorBuilder builder = new ActorBuilder(this);

		builder.withImage("res/img/level/g14.jpg").position(0, 0);

		// 平台半透明
		builder.withImage("res/img/level/g14 (6).png").position(104, 786).autoName();

		// 锚点图片
		builder.withImage("res/img/level/g14 (5).png").position(21 + 273, 378).hide().autoName();
		// getActor() right after withImage captures the image just built, so later animations can
		// target it.
		anchorPiece = builder.getActor();

		// 占位
		builder.addActor(new Actor()).size(70, 110).position(35 + 294, 405).autoName();
		builder.addListener(new MultiClickListener(1000, 3) {
			@Override
			protected final void onMultiClick() {
				lockTouch();

				normalCard.setVisible(false);
				flippedCard.setVisible(true);
				normalCard.setOrigin(Align.bottom);
				flippedCard.setOrigin(Align.bottom);
				// The card starts at scale 0.4, so scaleBy(-0.4) over 2 seconds shrinks it to 0
				// while it moves to the anchor plus (13, 1).
				SequenceAction action = Actions.sequence(//
						Actions.parallel(//
								Actions.moveTo(anchorPiece.getX() + 13, anchorPiece.getY() + 1, 2),//
								Actions.scaleBy(-0.4f, -0.4f, 2)//
						), //
						Actions.run(new Runnable() {
							@Override
							public void run() {
								// The anchor image is shown only after the flight finishes, so it
								// takes the place of the vanished card.
								winSoon();
								anchorPiece.setVisible(true);
								flippedCard.setVisible(false);
							}
						}//
						));
				flippedCard.addAction(action);
			}
		});
		// 移动时的上半截
		Group block = new Group();
		Image topImage = App.actors.createImage("res/img/level/g14 (4).png");
		hiddenPiece = App.actors.createImage("res/img/level/g14 (2).png");
		// Being a child of the group, the piece moves with every drag until playFall reparents it.
		hiddenPiece.setPosition(52, 180);
		block.addActor(hiddenPiece);
		block.addActor(topImage);
		movingGroup = block;
		// The 120x160 size is the area the drag listener can be grabbed by.
		builder.addActor(block).size(70 + 50, 110 + 50).position(30 + 194, 695).autoName();
		builder.addListener(new DragPieceListener(this));

		// 背景人物
		builder.withImage("res/img/level/g14 (3).png").position(1, 939).autoName();

		// 问题
		String q1 = game.localeConfig.getText("g14.q1");
		builder.addActor(new TextLabel(q1)).position(163, 1093).autoName();

		// 动画卡片
		builder.withImage("res/img/com/r1.png").scale(0.4f).position(406, 202).autoName();
		normalCard = builder.getActor();
		builder.withImage("res/img/com/r2.png").scale(0.4f).position(406, 202).autoName().hide();
		flippedCard = builder.getActor();

		// sound
		App.sound.playMusic("res/music/BGM_1.mp3");
	}

	/**
	 * Flies the flipped card onto the group's current spot, then swaps in the normal card there
	 * and starts the fall.
	 */
	public final void playReveal() {
		lockTouch();

		normalCard.setVisible(false);
		flippedCard.setVisible(true);
		// origin用来设置缩放的中心点
		normalCard.setOrigin(Align.bottom);
		flippedCard.setOrigin(Align.bottom);
		SequenceAction action = Actions.sequence(//
				Actions.parallel(//
						Actions.moveTo(movingGroup.getX() + 13, movingGroup.getY() + 18, 2),//
						Actions.scaleBy(-0.4f, -0.4f, 2)//
				), //
				Actions.run(new Runnable() {
					@Override
					public void run() {
						normalCard.setVisible(true);
						flippedCard.setVisible(false);
						// This copies the flipped card's end state: the same point, and a scale
						// lowered by 0.4 from its starting 0.4.
						normalCard.setPosition(movingGroup.getX() + 13, movingGroup.getY() + 18);
						normalCard.scaleBy(-0.4f);
						playFall();
					}
				}//
				));
		flippedCard.addAction(action);
	}

	public final void playFall() {
		App.sound.playSound("res/sound/game14_move.mp3");
		// The card rises 380 over 2 seconds and then drops 1000 in 1 second, matching the group's
		// timing.
		SequenceAction ghostAction = Actions.sequence(//
				Actions.moveBy(0, 380, 2, Interpolation.sine), // 2.0f s
				Actions.moveBy(0, -1000, 1, Interpolation.sineIn)//
				);
		normalCard.addAction(ghostAction);

		SequenceAction action = Actions.sequence(//
				Actions.moveBy(0, 380, 2, Interpolation.sine), // 2.0f s
				Actions.run(new Runnable() {
					@Override
					public void run() {
						// addActor moves the piece out of the group into the level, so it stays
						// behind while the group falls. Its local position is turned into level
						// coordinates by adding the group's. At the start spot that gives (52+224,
						// 180+695) = (276, 875).
						addActor(hiddenPiece);
						// Z index 1 puts the piece just above the first child, the background.
						hiddenPiece.setZIndex(1);
						hiddenPiece.setX(movingGroup.getX() + hiddenPiece.getX());
						hiddenPiece.setY(movingGroup.getY() + hiddenPiece.getY());
						App.sound.playSound("res/sound/game14_dead.mp3");
					}// <- anonymous class run()
				}), // <- run(Runnable)
				Actions.moveBy(0, -1000, 1, Interpolation.sineIn), // 1.0f s
				Actions.delay(1), //
				Actions.run(loseAction));
		movingGroup.addAction(action);
	}
}
