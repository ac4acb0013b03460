/*
 * Builds a scene with three outcomes, each acted out by the player ImageSwitcher. Repeated taps on
 * a hidden spot walk the player off and win. Tapping one image plays a falling animation and
 * loses, and a draggable piece handled by PieceDragListener can be snapped into a slot and then
 * tapped for a different losing animation. Every path first locks touch and then queues a scene2d
 * action sequence on player whose last step shows the result.
 */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.badlogic.gdx.utils.Align;

public final class Level1Screen extends ResultPanel {
	/**
	 * This is created before the constructor body runs, so it exists when the piece image below
	 * adds it.
	 */
	private DragListener dragListener = new PieceDragListener(this);
	Actor fadeActor;
	ImageSwitcher player;

	public Level1Screen() {
		ActorBuilder builder = new ActorBuilder(this);
		builder.withImage("res/img/level/g1.jpg").position(0, 0);

		TextLabel title = new TextLabel();
		title.setText(game.localeConfig.getText("g1.q1"));
		builder.addActor(title).position(185, 1104).autoName();

		builder.withImage("res/img/level/g1_3.png").position(234, 392).autoName();

		fadeActor = builder.getActor();

		builder.addActor(new Actor()).size(50, 50).position(282, 548).autoName();
		// These callbacks use player, which is assigned only near the end of the constructor; they
		// read it when they fire.
		builder.addListener(new MultiClickListener(3000, 2) {
			@Override
			protected void onMultiClick() {
				lockTouch();
				player.showSecond();
				SequenceAction action = Actions.sequence(Actions.delay(0.2f),Actions.moveBy(-15, 170, 1.5f), Actions.run(new Runnable() {
					@Override
					public void run() {
						fadeActor.remove();
						// Centering the origin here makes the following shrink happen around the
						// middle; the scale starts at 0.6, and scaleBy(-0.6) takes it to 0.
						player.setOrigin(Align.center);
					}
				}), Actions.parallel(Actions.scaleBy(-0.6f, -0.6f, 1.2f),
						Actions.moveBy(-35, 80, 1.2f)), Actions.run(new Runnable() {
					@Override
					public void run() {
						showWinMessage();
					}
				}));
				player.addAction(action);
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				App.sound.playSound("res/sound/game23_hitdoor.mp3");
				return super.touchDown(event, x, y, pointer, button);
			}
		});

		builder.withImage("res/img/level/g1_1.png").position(537, 263).autoName();
		builder.addListener(dragListener);

		builder.withImage("res/img/level/g1_2.png").position(-22, 367);
		builder.onTap(new Runnable() {
			@Override
			public void run() {
				lockTouch();
				player.showThird();
				// The sequence lasts 1.2 + 1 + 0.7 + 0.2 = 3.1 seconds before showLoseMessage, and
				// the -90 rotation finishes within the 0.7-second move.
				SequenceAction action = Actions.sequence(Actions.moveTo(4, 219, 1.2f), Actions.run(new Runnable() {
					@Override
					public void run() {
						player.showSecond();
						App.sound.playSound("res/sound/warning.mp3");
					}
				}), Actions.moveTo(6, 453, 1), Actions.run(new Runnable() {
					@Override
					public void run() {
						player.showThird();
						player.setOrigin(Align.center);
					}
				}), Actions.parallel(Actions.rotateTo(-90, 0.4f), Actions.moveTo(54, 59, 0.7f)), Actions.run(new Runnable() {
					@Override
					public void run() {
						App.sound.playSound("res/sound/game1_hit.mp3");
					}
				}), Actions.delay(0.2f), Actions.run(new Runnable() {
					@Override
					public void run() {
						showLoseMessage();
					}
				}));
				player.addAction(action);
			}
		});

		player = new ImageSwitcher();
		player.showFirst();
		player.setScale(0.6f);
		builder.addActor(player).position(255, 77).autoName();

		App.sound.playMusic("res/music/BGM_1.mp3");
	}
}
