/*
 * Plays levels 9 to 16 from the level screen to their result dialog, one win and one or more
 * losses each. Unnamed actors are found by their exact position in the level with at. Answers that
 * vary with the level's own state are read from its fields before dialling. dial, tap and drag
 * come from the shared base and run each step on the render thread.
 */
package com.badlogic.gdx.graphics;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

import org.junit.Test;

/** Levels 9 to 16 played from the level screen to their result dialog. */
public class Levels9To16Test extends GameTest {
	/** The child of the level placed at (x, y), for the actors that carry no name of their own. */
	private static Actor at(final Group level, final float x, final float y) {
		return get(() -> {
			// Positions are compared with exact float equality. The first match is returned, or
			// null if no child sits there.
			for (Actor a : level.getChildren()) if (a.getX() == x && a.getY() == y) return a;
			return null;
		});
	}

	private static void tapThrice(Actor spot) {
		// Three taps in a row, with no pause between them.
		for (int i = 0; i < 3; i++) tap(spot);
	}

	@Test
	public void level9IsWonBySwitchingOffTheLightThenAnswering8() {
		LevelNineScene level = (LevelNineScene) openLevel(9);
		tap(find("left-g9_5.png"));
		// 2.2 s after the light goes off, the dialog box must be showing.
		act(2.2f);
		assertTrue(get(() -> level.dialogBox.isVisible()));
		dial(level.dialogBox, 8);
		assertTrue(result());
	}

	@Test
	public void level9IsLostByDroppingAToyByTheBox() {
		openLevel(9);
		// The toy is dragged by (514 - 55, 539 - 58) = (459, 481), by the box.
		drag(find("left-g9_1.png"), 514 - 55, 539 - 58);
		assertFalse(result());
	}

	@Test
	public void level10IsWonByTheSumOfItsVariant() {
		Level10Screen level = (Level10Screen) openLevel(10);
		// Whether g10_12 is present picks the variant: its sum is 8 with it and 6 without.
		dial(level.dial, find("left-g10_12.png") != null ? 8 : 6);
		assertTrue(result());
	}

	@Test
	public void level10IsLostByAWrongSum() {
		Level10Screen level = (Level10Screen) openLevel(10);
		dial(level.dial, 7);
		assertFalse(result());
	}

	@Test
	public void level11IsWonByCountingTheBlockHiddenUnderAnother() {
		Level11Screen level = (Level11Screen) openLevel(11);
		// The block at (428, 569) is dragged 250 up first. bonusActor's visibility then picks 28
		// or 24.
		drag(at(level, 428, 569), 0, 250);
		dial(level.dial, level.bonusActor.isVisible() ? 28 : 24);
		assertTrue(result());
	}

	@Test
	public void level11IsLostByAWrongCount() {
		Level11Screen level = (Level11Screen) openLevel(11);
		// The loss dials the count of the other case: 24 where 28 is right, and the reverse.
		dial(level.dial, level.bonusActor.isVisible() ? 24 : 28);
		assertFalse(result());
	}

	@Test
	public void level12IsWonByTripleTappingTheHiddenCard() {
		ResultPanel level = openLevel(12);
		// Three taps on the card at (558, 814) reveal g12 (12) and win.
		tapThrice(at(level, 558, 814));
		assertTrue(find("left-g12 (12).png").isVisible());
		assertTrue(result());
	}

	@Test
	public void level12IsLostByTappingAButton() {
		openLevel(12);
		tap(find("left-g12_1.png"));
		assertFalse(result());
	}

	@Test
	public void level13IsWonBySwipingTheDoorSidewaysThenUp() {
		openLevel(13);
		// The door piece moves 200 sideways first; only then is the other piece dragged 300 up.
		drag(find("left-g13 (4).png"), 200, 0);
		drag(find("left-g13 (2).png"), 0, 300);
		assertTrue(result());
	}

	@Test
	public void level13IsLostByAnyCodeOnTheKeypad() {
		openLevel(13);
		// The tap opens the keypad. Confirming with no digits entered loses.
		tap(find("left-g13 (4).png"));
		act(0.6f);
		tap(find("left-qd.png"));
		assertFalse(result());
	}

	@Test
	public void level14IsWonByTripleTappingTheSecretSpot() {
		ResultPanel level = openLevel(14);
		// Three taps on the unnamed spot at (329, 405) win.
		tapThrice(at(level, 329, 405));
		assertTrue(result());
	}

	@Test
	public void level14IsLostByRidingTheBlock() {
		Level14 level = (Level14) openLevel(14);
		// The block is dragged 380 down and then tapped, which loses.
		drag(level.movingGroup, 0, -380);
		tap(level.movingGroup);
		assertFalse(result());
	}

	private static Level15 openPad() {
		Level15 level = (Level15) openLevel(15);
		// Tapping the actor at (149, 208) opens the pad, and 0.6 s lets it finish opening.
		tap(at(level, 149, 208));
		act(0.6f);
		return level;
	}

	@Test
	public void level15IsWonByTypingThePasswordOnTheShufflingPad() {
		Level15 level = openPad();
		// Each digit's key is looked up afresh on the render thread right before its tap, with 30
		// ms between taps.
		for (char digit : level.password.toCharArray()) {
			tap(get(() -> level.passwordPad.findActor("" + digit)));
			pause(30);
		}
		tap(find("left-qd.png"));
		assertTrue(result());
	}

	@Test
	public void level15IsLostByAWrongCode() {
		Level15 level = openPad();
		tap(get(() -> level.passwordPad.findActor("1")));
		tap(find("left-qd.png"));
		// A wrong code shows g15 (1) before the loss.
		assertTrue(find("left-g15 (1).png").isVisible());
		assertFalse(result());
	}

	@Test
	public void level15IsLostWhenTheCountdownEnds() {
		openLevel(15);
		// 10 s of acting with no input lets the countdown run out.
		act(10);
		assertFalse(result());
	}

	@Test
	public void level16IsWonByTappingTheQuestionMark() {
		openLevel(16);
		tap(find("left-g16.png"));
		assertTrue(result());
	}

	@Test
	public void level16IsLostByTappingADecoy() {
		openLevel(16);
		tap(find("left-g5_4.png"));
		assertFalse(result());
	}
}
