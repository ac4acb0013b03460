/*
 * Drives the back key through the main stage and checks the exit rule. A first press on the level
 * select shows a Label with the exit text. A second press more than a second later only shows it
 * again, and a prompt second press ends the game, seen as GameCore.instance turning null.
 */
package com.badlogic.gdx.graphics;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import org.junit.Test;

/** Ends the game: a class of its own. */
public class BackKeyTest extends GameTest {
	/**
	 * Scans only the root's direct children, so a Label nested inside a group is not found.
	 */
	static boolean toast() {
		return get(() -> {
			for (Actor a : game.mainStage.getRoot().getChildren()) {
				if (a instanceof Label && ((Label) a).getText().toString().equals("再按一次退出游戏")) return true;
			}
			return false;
		});
	}

	static void back() {
		run(() -> game.mainStage.keyUp(Keys.BACK));
	}

	@Test
	public void aSecondBackWithinASecondExitsTheLevelSelect() {
		back();
		assertFalse("not on the main menu", toast());
		run(() -> game.mainStage.showLevelSelect());
		back();
		assertTrue(toast());
		pause(1100);
		back();
		pause(300);
		assertNotNull("a slow second press only tells again", GameCore.instance);
		back();
		long end = System.currentTimeMillis() + 20000;
		while (GameCore.instance != null && System.currentTimeMillis() < end) pause(50);
		assertTrue("the game ended", GameCore.instance == null);
	}
}
