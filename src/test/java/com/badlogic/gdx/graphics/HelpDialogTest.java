/*
 * Tests the help dialog opened from a level's top bar: hints that cost lamps, the skip button that
 * passes the level, and the shop and video buttons. Helpers read the lamp count and label texts on
 * the render thread. The toast helper looks up a locale key's text among the root's Labels.
 */
package com.badlogic.gdx.graphics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import org.junit.Test;

public class HelpDialogTest extends GameTest {
	/** Opens the level of that id with that many lamps, then its help dialog from the top bar. */
	static ResultPanel help(int id, final int lamps) {
		ResultPanel level = openLevel(id);
		run(() -> game.gameData.lamps.set(lamps));
		tap(find("left-deng.png"));
		// 0.6 s of acting lets the dialog finish opening before its skip button is looked up.
		act(0.6f);
		assertNotNull(find("left-but_guoguan.png"));
		return level;
	}

	static int lamps() {
		return get(() -> game.gameData.lamps.get());
	}

	static String text(String name) {
		return get(() -> ((Label) named(name)).getText().toString());
	}

	/**
	 * Compares against the localized text of the key, so the check holds in whichever bundle is
	 * loaded.
	 */
	static boolean toast(final String key) {
		return get(() -> {
			String text = game.localeConfig.getText(key);
			for (Actor a : game.mainStage.getRoot().getChildren()) {
				if (a instanceof Label && ((Label) a).getText().toString().equals(text)) return true;
			}
			return false;
		});
	}

	@Test
	public void hintsArePaidOnceAndSkipPassesABlankId() throws Exception {
		// Loads the tip text directly, so the assertion does not depend on the bundle's wording.
		ResultDialogTest.texts().load("g23.tip1=Look under the lamp");
		assertEquals(ResultPanel.class, help(23, 6).getClass());
		assertEquals("x6", text("left-Label: x10"));
		// Hint 1 costs one lamp (6 to 5) and hint 2 costs two (5 to 3).
		tap(find("left-but_wen1.png"));
		assertEquals(5, lamps());
		assertEquals("x5", text("left-Label: x10"));
		assertEquals("Look under the lamp", text("center_1"));
		tap(find("left-but_wen2.png"));
		assertEquals(3, lamps());
		// The text is cleared, then hint 1 is tapped again after over a second of real time. It
		// shows again while the count stays at 3.
		run(() -> ((Label) named("center_1")).setText(""));
		pause(1100);
		tap(find("left-but_wen1.png"));
		assertEquals("hint 1 again for free", 3, lamps());
		assertEquals("Look under the lamp", text("center_1"));

		// Skip takes the three lamps left, 3 to 0, and wins. With two lamps, as in the next test,
		// it is refused.
		tap(find("left-but_guoguan.png"));
		assertEquals(0, lamps());
		assertTrue(result());
	}

	@Test
	public void withoutLampsNothingIsSpent() {
		ResultPanel level = help(1, 2);
		tap(find("left-but_guoguan.png"));
		assertTrue(toast("help.notip"));
		assertEquals(2, lamps());
		// After the refused skip, a second of acting leaves the level open to touch.
		act(1);
		assertFalse(level.touchLocked);
	}

	@Test
	public void level17ComesWithSkipOpen() {
		// Level 17 passes by skip even with zero lamps and spends nothing.
		help(17, 0);
		tap(find("left-but_guoguan.png"));
		assertEquals(0, lamps());
		assertTrue(result());
	}

	@Test
	public void addOpensTheShopAndVideoShowsWhenReady() {
		// With an ad ready, the video button shows, and add opens the shop on top.
		run(() -> game.moduleController.ads.adReady = true);
		help(1, 6);
		assertTrue(find("left-but_video2.png").isVisible());
		tap(find("left-but_add.png"));
		assertTrue(get(() -> game.mainStage.getRoot().getChildren().peek() instanceof ShopDialog));

		run(() -> {
			// The no_shop flag with no ad ready hides both the add and video buttons. The flag is
			// removed afterwards because preferences persist for the class.
			game.moduleController.ads.adReady = false;
			game.gameData.data.putBoolean("no_shop", true);
		});
		help(1, 6);
		assertFalse(find("left-but_video2.png").isVisible());
		assertFalse(find("left-but_add.png").isVisible());
		run(() -> game.gameData.data.remove("no_shop"));
	}
}
