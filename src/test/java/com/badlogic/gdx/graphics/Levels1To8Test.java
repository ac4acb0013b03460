/*
 * Plays levels 1 to 8 from the level screen to the result dialog, one win and at least one loss
 * each. Each test opens a level on the render thread, then taps, drags, dials or keys in digits as
 * a player would. Where a level runs on its own, it acts the stage for a set number of seconds
 * first. Many answers are read from the level's own fields rather than fixed, so they hold
 * whatever values the level picks.
 */
package com.badlogic.gdx.graphics;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

import org.junit.Test;

/** Levels 1 to 8 played from the level screen, to the result dialog. */
public class Levels1To8Test extends GameTest {
	/** Taps each key once, with the real gap the shared key listeners ask for. */
	private static void keys(Group pad, String digits) {
		for (char c : digits.toCharArray()) {
			// The 40 ms real pause between keys lets the clock-comparing key listeners accept each
			// tap.
			tap(pad.findActor(String.valueOf(c)));
			pause(40);
		}
	}

	@Test
	public void level1KnockTwiceOnTheDoorWins() {
		openLevel(1);
		Actor knock = find("left-Actor");
		// Two taps on the first actor named "left-Actor" win.
		tap(knock);
		tap(knock);
		assertTrue(result());
	}

	@Test
	public void level1PieceDroppedInTheSlotThenTappedLoses() {
		openLevel(1);
		Actor piece = find("left-g1_1.png");
		// Moving the piece by (-134, 49) drops it in the slot, and the tap that follows loses.
		drag(piece, -134, 49);
		tap(piece);
		assertFalse(result());
	}

	@Test
	public void level2CountOfTheTargetAfterTheParadeWins() {
		AnimalQuizScene level = (AnimalQuizScene) openLevel(2);
		// 13.5 s of acting lets the parade finish before the count is dialled.
		act(13.5f);
		// dial taps the tens key value / 10 times and the ones key value % 10 times: an expected
		// 23 gives two taps, then three.
		dial(level.picker, level.expected);
		assertTrue(result());
	}

	@Test
	public void level2AnswerBeforeTheParadeEndsLoses() {
		AnimalQuizScene level = (AnimalQuizScene) openLevel(2);
		dial(level.picker, level.expected);
		assertFalse(result());
	}

	@Test
	public void level3Dial87Wins() {
		dial(((FixedDialLevel) openLevel(3)).dial, 87);
		assertTrue(result());
	}

	@Test
	public void level3OtherValueLoses() {
		dial(((FixedDialLevel) openLevel(3)).dial, 86);
		assertFalse(result());
	}

	@Test
	public void level4SevenQuickTapsOnTheHopperWin() {
		HoppingLevel level = (HoppingLevel) openLevel(4);
		for (int i = 0; i < 7; i++) tap(level.mover);
		assertTrue(result());
	}

	@Test
	public void level4HopperReachingTheHeroLoses() {
		openLevel(4);
		act(10);
		assertFalse(result());
	}

	@Test
	public void level5ShapesNotGreenWin() {
		ToggleCountLevel level = (ToggleCountLevel) openLevel(5);
		Actor cover = find("left-g5_4.png");
		drag(cover, 0, 150);
		// The cover must end above y 633 (533 + 100) after the 150 drag up.
		assertTrue("a cover drags aside", cover.getY() > 533 + 100);
		// This level wins with answer + 8, while answer + 9 below loses.
		dial(level.dial, level.answer + 8);
		assertTrue(result());
	}

	@Test
	public void level5WrongCountLoses() {
		ToggleCountLevel level = (ToggleCountLevel) openLevel(5);
		dial(level.dial, level.answer + 9);
		assertFalse(result());
	}

	@Test
	public void level6TrapStopsOrangeThenBlueRunsToWin() {
		LevelFiveScene level = (LevelFiveScene) openLevel(6);
		// The trap is dragged 150 left and orange is given 4.5 s to reach it before blue is
		// started and run for 8 s.
		drag(level.dragGroup, -150, 0);
		act(4.5f);
		tap(find("left-g5 (2).png"));
		act(8);
		assertTrue(result());
	}

	@Test
	public void level6BlueRunningIntoTheTrapLoses() {
		openLevel(6);
		tap(find("left-g5 (2).png"));
		// Started at once, blue meets the trap within 3 s.
		act(3);
		assertFalse(result());
	}

	@Test
	public void level6OrangeReachingTheTopLoses() {
		openLevel(6);
		// Left alone for 10 s, orange reaches the top and loses.
		act(10);
		assertFalse(result());
	}

	/** Opens the hidden lock of level 7, keys in the code and tells whether it won. */
	private static boolean level7(String code) {
		LevelSevenScene level = (LevelSevenScene) openLevel(7);
		// The level's third child is the hidden lock; 0.6 s of acting lets the code panel open.
		tap(level.getChild(2));
		act(0.6f);
		keys(level.answerPanel, code);
		tap(level.answerPanel.findActor("left-qd.png"));
		return result();
	}

	@Test
	public void level7HiddenLockAndCode6237Win() {
		assertTrue(level7("6237"));
	}

	@Test
	public void level7WrongCodeLoses() {
		assertFalse(level7("6238"));
	}

	@Test
	public void level8AnswerInTheRightBoxWins() {
		LevelEightScene level = (LevelEightScene) openLevel(8);
		// Tapping the right box first sends the digits there; without it, as in the next test,
		// they land in the left box and lose.
		tap(level.answerLabel);
		keys(level, "" + level.answer);
		tap(find("left-g8 (1).png"));
		assertTrue(result());
	}

	@Test
	public void level8AnswerInTheLeftBoxLoses() {
		LevelEightScene level = (LevelEightScene) openLevel(8);
		keys(level, "" + level.answer);
		tap(find("left-g8 (1).png"));
		assertFalse(result());
	}
}
