/*
 * Drives the dialog that ends a stage on level 23. play() presets the cleared count and the stage
 * and forces the outcome, inDialog() searches the topmost group on the stage root, and screen()
 * gives the root's first child. The tests check the ending text, the cleared count, which buttons
 * show, and where next, home and retry lead.
 */
package com.badlogic.gdx.graphics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import java.lang.reflect.Field;

import org.junit.Test;

public class ResultDialogTest extends GameTest {
	/** Plays stage n, on the blank level of id 23, to the result dialog. */
	static ResultPanel play(final int n, final int completed, final boolean win) {
		final ResultPanel level = openLevel(23);
		run(() -> {
			game.gameData.stagesCleared.set(completed);
			game.gameData.currentStage.set(n);
			if (win) level.winSoon();
			else level.failSoon();
		});
		assertEquals(win, result());
		act(0.6f);
		return level;
	}

	static Actor inDialog(final String name) {
		return get(() -> {
			Group root = game.mainStage.getRoot();
			// The dialog is taken to be the root's last child, which is drawn on top. The cast
			// fails if that child is not a Group, and findActor gives null when no actor has that
			// name.
			return ((Group) root.getChild(root.getChildren().size - 1)).findActor(name);
		});
	}

	static Group screen() {
		return get(() -> (Group) game.mainStage.getRoot().getChild(0));
	}

	static int completed() {
		return get(() -> game.gameData.stagesCleared.get());
	}

	/** The language bundle, for a text of the test's own (the levels' texts come with them). */
	static ConfigReader texts() throws Exception {
		// textBundle is private, so reflection reads it from the live LocaleConfig; loading into
		// it adds a key that the ending label can show.
		Field f = LocaleConfig.class.getDeclaredField("textBundle");
		f.setAccessible(true);
		return (ConfigReader) f.get(game.localeConfig);
	}

	@Test
	public void winShowsTheEndingAndNextOpensTheNextStage() throws Exception {
		texts().load("g23.end=Twenty-three is done");
		play(3, 0, true);
		assertEquals("Twenty-three is done", ((Label) inDialog("center1")).getText().toString());
		// Winning stage 3 with 0 cleared raises the count to 3, the stage just won, not to 1.
		assertEquals(3, completed());
		assertFalse(inDialog("left-u_share.png").isVisible());

		tap(inDialog("left-but_next.png"));
		assertEquals(4, (int) get(() -> game.gameData.currentStage.get()));
		// Next moves to stage 4 and loads the level id that the stage order gives for stage 4.
		assertEquals(get(() -> game.gameData.getLevel(4)), get(() -> game.gameData.levelId.get()));
		assertTrue(screen() instanceof MenuScreen);
	}

	@Test
	public void aNewStageRaisesTheCountAndSharingComesAtSix() {
		play(3, 5, true);
		assertEquals("an old stage", 5, completed());
		assertFalse(inDialog("left-u_good.png").isVisible());

		// Stage 6 is above the 5 cleared, so it is new: the count becomes 6 and the rate button
		// appears.
		play(6, 5, true);
		assertEquals(6, completed());
		assertTrue(inDialog("left-u_good.png").isVisible());
		assertTrue(inDialog("left-u_share.png").isVisible());
		tap(inDialog("left-but_home.png"));
		assertTrue(screen() instanceof LevelSelectScreen);
		assertNotNull("stage 7 is open", find("7"));

		ConfigReader config = new ConfigReader();
		config.load("win_count=3\nurl_zan=https://example.com/rate\n");
		ConfigReader old = game.localeConfig.defaults;
		run(() -> game.localeConfig.defaults = config);
		// The swapped defaults are restored in finally, so later tests keep the original settings
		// even when an assert here fails.
		try {
			play(6, 6, true);
			assertTrue(inDialog("left-u_good.png").isVisible());
			assertFalse("no url_share", inDialog("left-u_share.png").isVisible());
		} finally {
			run(() -> game.localeConfig.defaults = old);
		}
	}

	@Test
	public void afterADefeatHomeAndRetry() {
		play(2, 1, false);
		assertEquals(1, completed());
		tap(inDialog("left-but_reset.png"));
		assertTrue(screen() instanceof MenuScreen);
		// Retry opens a MenuScreen whose first child is a ResultPanel again.
		assertEquals(ResultPanel.class, screen().getChild(0).getClass());

		play(2, 1, false);
		tap(inDialog("left-but_home.png"));
		assertTrue(screen() instanceof LevelSelectScreen);
	}
}
