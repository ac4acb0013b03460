/*
 * Runs a shooting round: a random answer from 1 to 6 is shown at the top, then twenty targets fly
 * along a curve one second apart, and ShootListener handles shots. Shooting a wrong number fails
 * the level, and so does letting an answer target finish its flight. The final CheckAnswerRunnable
 * wins only if the answer image itself was shot.
 */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Bezier;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public final class Level22Scene extends ResultPanel
{
	int answer = 2;
	private Bezier<Vector2> path = new Bezier<Vector2>(
		new Vector2(0, 0),
		new Vector2(360, 500),
		new Vector2(950, 0)
	);
	private ThrottledClickListener shootListener = new ShootListener(this, 20);
	Actor answerImage;

	public Level22Scene()
	{
		this.isReady = true;
		// Replaces the default with a value from 1 to 6, used in the a%d texture name below.
		this.answer = game.random.nextInt(6) + 1;
		ActorBuilder builder = new ActorBuilder(this);

		builder
			.withImage("res/img/level/g2.jpg")
			.position(0, 0);

		String s = game.localeConfig.getText("g22.q1");

		builder
			.addActor(new TextLabel(s))
			.position(130, 992)
			.autoName();

		builder
			.withImage(String.format("res/img/level/a%d.png", this.answer))
			.position(344, 1011)
			.scale(0.5f)
			.autoName();

		this.answerImage = builder.getActor();
		this.answerImage.setUserObject(this.answer);
		builder.addListener(shootListener);

		SpawnTargetRunnable spawner = new SpawnTargetRunnable(this);

		// Timing: the 20 one-second spawns end at 20 s and the last 1.5 s flight ends at 21.5 s,
		// so the check at 22 s comes after every target is gone.
		SequenceAction spawns = Actions.sequence(
			Actions.repeat(20,
				Actions.sequence(
					Actions.delay(1f),
					Actions.run(spawner)
				)),
			Actions.delay(2f),
			Actions.run(new CheckAnswerRunnable(this)));

		this.addAction(spawns);
		App.sound.playMusic("res/music/BGM_2.mp3");
	}

	public void spawnTarget(int number)
	{
		String texture = String.format("res/img/level/a%d.png", number);
		Image image = App.actors.createImage(texture);

		image.setUserObject(number);

		image.setX(-250);
		// The starting height is one of 50, 200, 350 or 500.
		image.setY(50 + game.random.nextInt(4) * 150);

		this.addActor(image);
		image.setTouchable(Touchable.enabled);
		image.addListener(shootListener);

		BezierMoveAction action = new BezierMoveAction(path);
		action.setDuration(1.5f);

		// The hit check runs before removal, so it reads the target's number once the flight is
		// over.
		SequenceAction flight = Actions.sequence(
			action,
			Actions.run(new HitCheckRunnable(this, image)),
			Actions.removeActor());

		image.addAction(flight);
	}
}
