/*
 * Runs a timing puzzle around a draggable group that holds a picture, a 2 by 3 grid of red points
 * and an invisible hitArea; DragMoveListener3 slides the group sideways. toggleImage climbs on its
 * own in 18 steps and swaps its picture at each step, and loseAction runs after the last step
 * unless a step finds it overlapping hitArea, which clears its actions. Clicking lowerImage makes
 * it climb and pulse in 18 steps; overlapping hitArea on any step plays a sound, stops it and
 * calls failSoon, and otherwise winAction runs at the end.
 */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public final class LevelFiveScene extends ResultPanel {
	Actor hitArea;
	Group dragGroup;
	Image lowerImage;
	Image toggleImage;

	public LevelFiveScene() {

		ActorBuilder builder = new ActorBuilder(this);

		// background
		builder.withImage("res/img/level/g5.jpg").position(0, 0);

		// question
		String content = game.localeConfig.getText("g6.q1");
		builder.addActor(new TextLabel(content)).position(179, 1078).autoName();

		builder.withImage("res/img/level/g5 (1).png").position(110, 995).autoName();

		// hit area
		dragGroup = new Group();
		Image target1 = App.actors.createImage("res/img/level/g5 (4).png");
		dragGroup.addActor(target1);
		dragGroup.setSize(target1.getWidth(), target1.getHeight());

		// The grid gives red points at x 190, 240, 290 and y 140, 190 inside the group.
		for (int j = 0; j < 2; j++) {
			for (int i = 0; i < 3; i++) {
				Image redPoint = App.actors.createImage("res/img/level/g5 (7).png");
				dragGroup.addActor(redPoint);
				redPoint.setPosition(50 * i + 190, j * 50 + 140);
			}
		}
		
		hitArea = new Actor();
		// hitArea has no picture and takes no touches, so touches pass through to the group's drag
		// listener; in group space it spans x 200 to 320 and y 170 to 250.
		hitArea.setTouchable(Touchable.disabled);
		hitArea.setSize(120, 80);
		hitArea.setPosition(200, 170);
		dragGroup.addActor(hitArea);


		dragGroup.addListener(new DragMoveListener3(this));
		builder.addActor(dragGroup).position(108, 145).autoName();

		// lower
		builder.withImage("res/img/level/g5 (5).png").position(311, 7).autoName();
		lowerImage = (Image) builder.getActor();

		// upper
		App.skins.preload("res/img/level/g5 (32).png","res/img/level/g5 (3).png");
		builder.withImage("res/img/level/g5 (3).png").position(142, 15).autoName();
		toggleImage = (Image) builder.getActor();
		// The user object records which picture is showing: true means "g5 (3)", false means "g5
		// (32)".
		toggleImage.setUserObject(true);

		builder.withImage("res/img/level/g5 (2).png").position(554, 32).autoName();

		// clicking starts moving the lower image
		builder.enableCaptureDown();
		builder.addListener(new SoundClickListener() {

			@Override
			public final void onClick(Actor target) {
				// Touch is turned off so that a second click can't stack a second climb on the
				// image.
				target.setTouchable(Touchable.disabled);
				Runnable check = new Runnable() {
					public void run() {
						Rectangle top = ActorHelper.boundsOf(lowerImage);
						Rectangle bottom = ActorHelper.boundsOf(hitArea);
						// hitArea is placed relative to dragGroup, so the group's offset is added
						// to compare both rectangles in the scene's space.
						bottom.x += dragGroup.getX();
						bottom.y += dragGroup.getY();
						if (top.overlaps(bottom)) {
							App.sound.playSound("res/sound/game6_dead.mp3");
							lowerImage.clearActions();
							failSoon();
						}
					}
				};

				// Each of the 18 steps scales up for 0.15s and back for 0.2s, then checks, while
				// moving up 50 over 0.3s, so the check runs after the step's move; all steps give
				// 900 units of climb. clearActions in check drops this sequence, so winAction runs
				// only if no step overlapped.
				SequenceAction action = Actions.sequence(
						Actions.repeat(18, Actions.parallel(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.15f),
								Actions.scaleTo(1.0f, 1.0f, 0.2f), Actions.run(check)), Actions.moveBy(0, 50, 0.3f))),
						Actions.delay(0.5f, Actions.run(winAction)));
				lowerImage.addAction(action);
			}
		});

		Runnable toggle = new Runnable() {
			@Override
			public void run() {
				if ((Boolean) toggleImage.getUserObject()) {
					toggleImage.setUserObject(false);
					toggleImage.setDrawable(App.skins.findDrawable("res/img/level/g5 (32).png"));
				} else {
					toggleImage.setUserObject(true);
					toggleImage.setDrawable(App.skins.findDrawable("res/img/level/g5 (3).png"));
				}
			}
		};

		Runnable check = new Runnable() {
			@Override
			public void run() {
				Rectangle top = ActorHelper.boundsOf(toggleImage);
				Rectangle bottom = ActorHelper.boundsOf(hitArea);
				bottom.x += dragGroup.getX();
				bottom.y += dragGroup.getY();
				if (top.overlaps(bottom)) {
					App.sound.playSound("res/sound/game6_dead.mp3");
					toggleImage.clearActions();
				}
			}
		};

		// Each step waits 0.5s, checks at the current spot, then jumps 50 up and swaps the
		// picture, so 18 steps last 9 seconds before the last 0.5s delay and loseAction. An
		// overlap clears the sequence, so loseAction never fires.
		SequenceAction action = Actions.sequence(Actions.repeat(18,
				Actions.sequence(Actions.delay(0.5f), Actions.run(check), Actions.moveBy(0, 50), Actions.run(toggle))),
				Actions.delay(0.5f, Actions.run(loseAction)));
		toggleImage.addAction(action);

		App.sound.playMusic("res/music/BGM_2.mp3");
	}

}
