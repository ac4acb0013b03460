/*
 * Follows a fresh start. The main menu shows first and the test waits for its start button to turn
 * visible, by which time asset loading must be finished. Tapping the button opens a level select
 * that lists 30 stages with only stage 1 open.
 */
package com.badlogic.gdx.graphics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import java.util.concurrent.Callable;

import org.junit.Test;

public class StartTest extends GameTest {
	@Test
	public void startsToTheMainMenuThenTheLevelSelect() {
		assertTrue(game.mainStage.getRoot().getChild(0) instanceof MainMenuScreen);
		final Actor start = find("left-begin_but.png");
		waitFor("the start button", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return start.isVisible();
			}
		});
		assertTrue(App.assets.isFinished());

		tap(start);
		assertTrue(game.mainStage.getRoot().getChild(0) instanceof LevelSelectScreen);
		int stages = 0;
		// Each stage is a Label on one of the paged group's pages, so counting Labels over all
		// pages gives the stage count.
		for (Group page : ((PagedGroup) find("left-s")).pageList) {
			for (Actor cell : page.getChildren()) if (cell instanceof Label) stages++;
		}
		assertEquals(30, stages);
		assertNotNull("stage 1 is open", find("1"));
		assertNull("stage 2 is locked", find("2"));
		assertEquals("x6", ((Label) find("left-Label: x10")).getText().toString());
	}
}
