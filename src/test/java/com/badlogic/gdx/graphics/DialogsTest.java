/*
 * Exercises the pause dialog, the shop with its billing callback, the sound toggle, the level
 * select and its paged grid, all through real taps and drags on the main stage. Each test first
 * sets game data on the render thread. It then treats the root's last child as the dialog that
 * opened most recently. Flags and callbacks set here persist in the shared static game, so a test
 * resets any that later tests would see.
 */
package com.badlogic.gdx.graphics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

public class DialogsTest extends GameTest {
	/**
	 * The root's last child is the one drawn on top, which is where the opened dialogs are
	 * expected to sit.
	 */
	static Actor top() {
		return get(() -> game.mainStage.getRoot().getChildren().peek());
	}

	@Test
	public void pauseStopsTheStageUntilContinue() {
		final ResultPanel level = openLevel(23);
		tap(find("left-but_stop.png"));
		assertTrue(top() instanceof PauseDialog);
		// A half-second move queued on the level while it is paused: after a full second of
		// acting, X still at 0 shows the paused level's actions did not run.
		run(() -> level.addAction(Actions.moveBy(100, 0, 0.5f)));
		act(1);
		assertEquals(0, level.getX(), 0);
		tap(find("left-but_close.png"));
		act(1);
		// Once the dialog is closed, the same move completes within a second and reaches X = 100.
		assertEquals(100, level.getX(), 0.1);
		assertFalse(top() instanceof PauseDialog);

		// Over a second of real time passes before stop is tapped again, since these listeners
		// compare the clock between taps.
		pause(1100);
		tap(find("left-but_stop.png"));
		tap(find("left-but_reset.png"));
		// Reset rebuilds the level, so the screen's first child is a fresh ResultPanel.
		assertEquals(ResultPanel.class, ResultDialogTest.screen().getChild(0).getClass());
		tap(find("left-but_stop.png"));
		tap(find("left-but_home.png"));
		assertTrue(ResultDialogTest.screen() instanceof LevelSelectScreen);
	}

	@Test
	public void theShopHandsOrdersToBillingAndGrantsPaidOnes() {
		run(() -> {
			game.gameData.lamps.set(6);
			game.mainStage.showLevelSelect();
		});
		tap(find("left-but_add.png"));
		act(0.6f);
		final ShopDialog shop = (ShopDialog) top();
		// Only children whose class is exactly Group, not a subclass, are taken as the rows, in
		// child order.
		final Group[] rows = new Group[4];
		run(() -> {
			int i = 0;
			for (Actor a : shop.getChildren()) if (a.getClass() == Group.class) rows[i++] = (Group) a;
		});
		assertTrue(rows[3].isVisible());
		// No order callback is set yet, so tapping row 0 only shows the shop.nosupport text.
		tap(rows[0].findActor("left-but_bg.png"));
		assertTrue(HelpDialogTest.toast("shop.nosupport"));

		final AtomicReference<String> order = new AtomicReference<String>();
		run(() -> game.moduleController.orders.setCallback(order::set));
		pause(2100);
		tap(rows[1].findActor("left-but_bg.png"));
		// Row 1 passes its order id to the callback. Lamps stay at 6 until the purchase is
		// reported.
		assertEquals("deng20", order.get());
		assertEquals("not paid yet", 6, HelpDialogTest.lamps());

		// Reporting deng20 adds 20 lamps, 6 + 20 = 26. The label still named "left-Label: x10" now
		// reads x26, so the name is fixed at creation.
		run(() -> game.moduleController.orders.purchase("deng20"));
		assertTrue(top() instanceof RewardDialog);
		assertEquals(26, HelpDialogTest.lamps());
		assertEquals("+20", HelpDialogTest.text("left-Label: +20"));
		assertEquals("x26", HelpDialogTest.text("left-Label: x10"));
		act(0.6f);
		tap(find("left-ok.png"));
		act(0.6f);
		assertFalse(top() instanceof RewardDialog);

		// The adfree purchase saves the adfree flag and hides row 3, which was visible before.
		run(() -> game.moduleController.orders.purchase("adfree"));
		assertTrue(top() instanceof RewardDialog);
		assertTrue(get(() -> game.gameData.data.getBoolean("adfree")));
		assertFalse(rows[3].isVisible());
		// Clears the callback so later tests on the shared game see no billing handler.
		run(() -> game.moduleController.orders.setCallback(null));
	}

	@Test
	public void soundFollowsTheIcon() {
		run(() -> game.mainStage.showLevelSelect());
		final SoundToggleButton toggle = (SoundToggleButton) find("left-SoundToggleButton");
		assertTrue(App.sound.isEnabled());
		tap(toggle.frontImage);
		assertFalse(App.sound.isEnabled());
		assertTrue(toggle.backImage.isVisible());
		tap(toggle.backImage);
		assertTrue(App.sound.isEnabled());
		assertTrue(toggle.frontImage.isVisible());
	}

	@Test
	public void anOpenStageOpensItsLevel() {
		run(() -> {
			// With one stage cleared, stage 2 is open and no actor named "3" exists on the stage.
			game.gameData.stagesCleared.set(1);
			game.mainStage.showLevelSelect();
		});
		assertNull("stage 3 is locked", find("3"));
		tap(find("2"));
		// Stage 2 opens level id 9, shown as a LevelNineScene.
		assertEquals(2, (int) get(() -> game.gameData.currentStage.get()));
		assertEquals(9, (int) get(() -> game.gameData.levelId.get()));
		assertTrue(ResultDialogTest.screen().getChild(0) instanceof LevelNineScene);
	}

	@Test
	public void aShortDragRightGoesBackAPage() {
		run(() -> {
			// Twelve stages cleared opens stage 13, the actor the drag starts from.
			game.gameData.stagesCleared.set(12);
			game.mainStage.showLevelSelect();
		});
		final PagedGroup pager = (PagedGroup) find("left-s");
		// A drag right of 0.4 of the page width, once released and settled, leaves the strip at x
		// = -width, where point (110, 385) hits stage 7.
		drag(find("13"), pager.getWidth() * 0.4f, 0);
		act(0.5f);
		assertEquals(-pager.getWidth(), pager.pages.getX(), 1);
		assertEquals("7", get(() -> pager.hit(110, 385, true).getName()));
	}
}
