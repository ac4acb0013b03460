/*
 * Builds a number puzzle: tapping a hidden area reveals a panel of invisible numbered tap targets
 * and a draggable piece. NumberTapListener records the lowest tapped target from 1 to 8. Target 9
 * starts CounterRunnable stepping the shown number up to that value, and target 10 wins only if
 * the shown number is 8. Target 8 responds only after PieceDragListener2 snaps the piece into
 * place and sets unlocked. The package-visible fields are state shared with those listeners.
 */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.scenes.scene2d.Actor;

public final class Level21Scene extends ResultPanel
{
	int counter = 1;
	/**
	 * 9 means no target from 1 to 8 has been tapped yet.
	 */
	int lowestTapped = 9;
	/**
	 * One listener instance serves all ten tap targets; each target's user object tells them
	 * apart.
	 */
	private DelayedClickListener tapListener = new NumberTapListener(this, 30);
	Runnable counterRunnable = new CounterRunnable(this);

	/**
	 * Set when the piece is snapped into place; until then target 8 ignores taps.
	 */
	boolean unlocked = false;
	Actor hiddenPanel;
	/**
	 * The number image currently shown; CounterRunnable replaces it on each tick.
	 */
	Actor numberImage;

	Actor draggedPiece;
	Actor fadingImage;

	public Level21Scene()
	{
		this.isReady = true;

		ActorBuilder builder = new ActorBuilder(this);

		builder
			.withImage("res/img/level/g21.jpg")
			.position(0, 0);

		String s = game.localeConfig.getText("g21.q1");
		builder
			.addActor(new TextLabel(s))
			.position(184, 174)
			.autoName();

		builder
			.withImage("res/img/level/g21 (4).png")
			.position(207, 367)
			.hide()
			.autoName();

		// Stays hidden until RevealPanelListener shows it, and taps and drags are ignored before
		// then.
		this.hiddenPanel = builder.getActor();

		// Invisible tap targets, each tagged with its number
		builder
			.addActor(new Actor())
			.size(85, 85)
			.position(356, 822)
			.autoName();

		builder.getActor().setUserObject(8);
		builder.addListener(this.tapListener);

		builder
			.addActor(new Actor())
			.size(85, 85)
			.position(251, 821)
			.autoName();

		builder.getActor().setUserObject(7);
		builder.addListener(this.tapListener);

		builder
			.addActor(new Actor())
			.size(85, 85)
			.position(359, 721)
			.autoName();

		builder.getActor().setUserObject(6);
		builder.addListener(this.tapListener);

		builder
			.addActor(new Actor())
			.size(85, 85)
			.position(253, 720)
			.autoName();

		builder.getActor().setUserObject(5);
		builder.addListener(this.tapListener);

		builder
			.addActor(new Actor())
			.size(85, 85)
			.position(359, 621)
			.autoName();

		builder.getActor().setUserObject(4);
		builder.addListener(this.tapListener);

		builder
			.addActor(new Actor())
			.size(85, 85)
			.position(254, 621)
			.autoName();

		builder.getActor().setUserObject(3);
		builder.addListener(this.tapListener);

		builder
			.addActor(new Actor())
			.size(85, 85)
			.position(363, 523)
			.autoName();

		builder.getActor().setUserObject(2);
		builder.addListener(this.tapListener);

		builder
			.addActor(new Actor())
			.size(85, 85)
			.position(254, 524)
			.autoName();

		builder.getActor().setUserObject(1);
		builder.addListener(this.tapListener);

		builder
			.addActor(new Actor())
			.size(85, 85)
			.position(255, 417)
			.autoName();

		builder.getActor().setUserObject(9);
		builder.addListener(this.tapListener);

		builder
			.addActor(new Actor())
			.size(85, 85)
			.position(366, 417)
			.autoName();

		builder.getActor().setUserObject(10);
		builder.addListener(this.tapListener);

		counter = 1;
		builder
			.withImage("res/img/num/w (1).png")
			.centerAt(606, 932)
			.named("center1");

		this.numberImage = builder.getActor();

		builder
			.withImage("res/img/level/g21 (3).png")
			.position(391, 211)
			.autoName();

		this.draggedPiece = builder.getActor();
		builder.addListener(new PieceDragListener2(this));

		// Invisible tap area that reveals the hidden panel.
		builder
			.addActor(new Actor())
			.size(85, 200)
			.position(547, 598)
			.autoName();

		builder.addListener(new RevealPanelListener(this));

		App.sound.playMusic("res/music/BGM_1.mp3");
	}
}
