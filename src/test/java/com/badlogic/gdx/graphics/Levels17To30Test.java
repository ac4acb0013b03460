/*
 * Plays levels 17 to 22, 29 and 30 to their result dialogs, mostly with taps and drags at points
 * given in the level's own coordinates. Where timing matters, input and frames are interleaved
 * inside single render-thread calls (actUntil, or loops in one get) so no real time slips between
 * them. press and touch must run on the render thread; swipe wraps press in run for the test
 * thread.
 */
package com.badlogic.gdx.graphics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Align;

import java.util.concurrent.Callable;

import org.junit.Test;

/** Levels 17 to 22, 29 and 30, each won (and lost, where it loses in a way of its own) through the stage. */
public class Levels17To30Test extends GameTest {
	@Test
	public void level17IsPassedByTheFreeSkipOfTheHelp() {
		openLevel(17);
		int lamps = game.gameData.lamps.get();
		tap(find("left-deng.png"));
		act(0.6f);
		tap(find("left-but_guoguan.png"));
		assertTrue(result());
		// The free skip leaves the lamp count as read before opening the help.
		assertEquals(lamps, game.gameData.lamps.get());
	}

	@Test
	public void level17IsLostOnASpotOfThePicture() {
		openLevel(17);
		tap(find("left-Actor"));
		assertFalse(result());
	}

	@Test
	public void level18IsWonByFixingTheRoadAndTheTire() {
		Level18Scene l = (Level18Scene) openLevel(18);
		tap(find("left-g18 (7).png"));
		// Drag offsets are written as the difference of two points: (453 - 301, 410 - 283) = (152,
		// 127).
		swipe(l.indicator, 50, 50, 453 - 301, 410 - 283);
		tap(l.car, 200, 60);
		// 8.5 s of acting gives the car time to drive before the result is read.
		act(8.5f);
		assertTrue(result());
	}

	@Test
	public void level18IsLostWhenTheCarDrivesOnUnfixed() {
		openLevel(18);
		// Nothing is fixed, so 16 s of acting lets the car drive on.
		act(16);
		assertFalse(result());
	}

	@Test
	public void level19IsWonByLockAndCameraThenTappingTheThief() {
		Level19Scene l = (Level19Scene) openLevel(19);
		// Offsets (355 - 576, 359 - 18) give a drag of (-221, 341).
		swipe(find("left-g19 (3).png"), 30, 40, 355 - 576, 359 - 18);
		tap(l.toggleA);
		actUntil(() -> l.revealB.isVisible());
		tap(l.finalImage);
		assertTrue(result());
	}

	@Test
	public void level19IsLostTappingTheThiefWithTheCameraOff() {
		Level19Scene l = (Level19Scene) openLevel(19);
		actUntil(() -> l.finalImage.isVisible());
		tap(l.finalImage);
		assertFalse(result());
	}

	@Test
	public void level20IsWonByPumpingTheGauge() {
		Level20Scene l = (Level20Scene) openLevel(20);
		Actor go = find("left-g5 (2).png");
		get(() -> {
			touch(go);
			for (int i = 0; i < 480 && !l.touchLocked; i++) {
				if (i % 10 == 0) press(l.slider, 46, 50, 0, 400);
				game.mainStage.act(1 / 60f);
			}
			return null;
		});
		assertTrue(result());
	}

	@Test
	public void level20IsLostWhenThePinkBallGetsUpFirst() {
		openLevel(20);
		tap(find("left-g5 (2).png"));
		act(8);
		assertFalse(result());
	}

	@Test
	public void level21IsWonByMendingButton8AndRidingUp() {
		Level21Scene l = ride(true);
		// counter records the floor reached: 8 with the mended button, 7 without.
		assertEquals(8, l.counter);
		assertTrue(result());
	}

	@Test
	public void level21IsLostOpeningOnAnotherFloor() {
		Level21Scene l = ride(false);
		assertEquals(7, l.counter);
		assertFalse(result());
	}

	@Test
	public void level22IsWonByShootingTheSampleAndEveryCopy() {
		Level22Scene l = (Level22Scene) openLevel(22);
		tap(l.answerImage);
		// Each round acts 6 frames (0.1 s), shoots the first on-screen target showing the answer
		// if there is one, and repeats after 25 ms until the level locks touch.
		while (get(() -> {
			for (int i = 0; i < 6; i++) game.mainStage.act(1 / 60f);
			Actor t = target(l, true);
			if (t != null) touch(t);
			return !l.touchLocked;
		})) pause(25);
		assertTrue(result());
	}

	@Test
	public void level22IsLostShootingAnotherNumber() {
		// The seed fixes which number flies first.
		game.random.setSeed(3); // a wrong number flies first
		Level22Scene l = (Level22Scene) openLevel(22);
		actUntil(() -> target(l, false) != null);
		// Touching and reading touchLocked in the same call keeps a frame from passing in between.
		assertTrue(get(() -> {
			touch(target(l, false));
			return l.touchLocked;
		}));
		assertFalse(result());
	}

	@Test
	public void level29IsWonBySwitchingToTheBetterNumberInTime() {
		ResultPanel l = openLevel(29);
		tap(l, 235, 279);
		tap(l, 353, 278);
		assertTrue(result());
	}

	@Test
	public void level29IsLostPlayingFair() {
		ResultPanel l = openLevel(29);
		tap(l, 235, 279);
		assertFalse(result());
	}

	@Test
	public void level30IsWonByUncoveringAndTappingTheTarget() {
		ResultPanel l = openLevel(30);
		Actor t = find("left-g11 (5).png");
		float x = t.getX(Align.center), y = t.getY(Align.center);
		// Up to 12 rounds: the topmost actor hit at the target's centre is swiped up until its
		// bottom reaches y 900, until the target itself is on top.
		for (int i = 0; i < 12; i++) {
			Actor top = get(() -> l.hit(x, y, true));
			if (top == t) break;
			// (x - top.getX(), y - top.getY()) is the target's centre in top's own coordinates, so
			// the drag starts over the target.
			swipe(top, x - top.getX(), y - top.getY(), 0, 900 - top.getY());
		}
		tap(t);
		assertTrue(result());
	}

	/** Opens the lift's panel, fixes button 8 (or not) and presses 8 (or 7), then 9, then 10 once the lift stops. */
	private static Level21Scene ride(boolean mend) {
		Level21Scene l = (Level21Scene) openLevel(21);
		// This tap opens the panel, and 0.6 s of acting lets it finish opening.
		tap(l, 589, 698);
		act(0.6f);
		if (mend) swipe(l.draggedPiece, 30, 30, 384 - 391, 837 - 211);
		// x 398 or 293 picks the key pressed, depending on whether the button was mended.
		tap(l, mend ? 398 : 293, 863);
		pause(60);
		tap(l, 297, 459);
		// The last tap waits until the level has no actions left, and 60 ms of real time pass for
		// the clock-comparing listeners.
		actUntil(() -> !l.hasActions());
		pause(60);
		tap(l, 408, 459);
		return l;
	}

	/** A flying target on screen that shows the answer or another number. */
	private static Actor target(Level22Scene l, boolean answer) {
		for (Actor a : l.getChildren()) {
			float x = a.getX(Align.center);
			// A target must be touchable, carry an Integer user object and have its centre between
			// x 20 and 620. Its number matching l.answer must equal the answer flag.
			if (a != l.answerImage && a.isTouchable() && a.getUserObject() instanceof Integer && x > 20 && x < 620
					&& ((Integer) a.getUserObject() == l.answer) == answer) return a;
		}
		return null;
	}

	/** Acts a frame at a time until the condition holds. */
	private static void actUntil(Callable<Boolean> condition) {
		assertTrue(get(() -> {
			// Acts up to 1800 frames (30 s of game time), then rechecks so the assert fails if the
			// condition never held.
			for (int i = 0; i < 1800 && !condition.call(); i++) game.mainStage.act(1 / 60f);
			return condition.call();
		}));
	}

	private static void swipe(Actor a, float x, float y, float dx, float dy) {
		run(() -> press(a, x, y, dx, dy));
	}

	/** Presses at (x, y) of the actor, moves by (dx, dy) in steps (the first a pixel, to start the drag), lets go. */
	private static void press(Actor a, float x, float y, float dx, float dy) {
		Vector2 f = screenOf(a, x, y), t = screenOf(a, x + dx, y + dy);
		game.mainStage.touchDown((int) f.x, (int) f.y, 0, 0);
		// The one-pixel first move starts the drag before the ten even steps toward (dx, dy).
		game.mainStage.touchDragged((int) f.x + 1, (int) f.y, 0);
		for (int i = 1; i <= 10; i++) {
			game.mainStage.touchDragged((int) (f.x + (t.x - f.x) * i / 10), (int) (f.y + (t.y - f.y) * i / 10), 0);
		}
		game.mainStage.touchUp((int) t.x, (int) t.y, 0, 0);
	}

	private static void touch(Actor a) {
		Vector2 p = screenOf(a, a.getWidth() / 2, a.getHeight() / 2);
		game.mainStage.touchDown((int) p.x, (int) p.y, 0, 0);
		game.mainStage.touchUp((int) p.x, (int) p.y, 0, 0);
	}
}
