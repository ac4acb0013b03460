/*
 * Checks that progress outlives a restart: it records each stage's level id and the "gkey" seed,
 * wins stage 1, takes a reward of 3, turns sound off and returns to the main menu. It then reads
 * the saved preferences file and builds a second GameCore, which must show the same lamps, cleared
 * count, sound setting, seed and stage order.
 */
package com.badlogic.gdx.graphics;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

import org.junit.Test;

/** Restarts the game: a class of its own. */
public class ProgressTest extends GameTest {
	/**
	 * Level ids of stages 1 to 30, read on the game thread; equal arrays before and after the
	 * restart mean the stage order was saved.
	 */
	static int[] order() {
		return get(() -> {
			int[] order = new int[30];
			for (int i = 0; i < 30; i++) order[i] = game.gameData.getLevel(i + 1);
			return order;
		});
	}

	@Test
	public void progressSurvivesARestart() throws Exception {
		int[] order = order();
		int seed = get(() -> game.gameData.data.getInteger("gkey"));
		ResultDialogTest.play(1, 0, true);
		run(() -> game.mainStage.showReward(3));
		run(() -> game.mainStage.showLevelSelect());
		// the sound choice last, so that only its own change is saved on the way to the menu
		tap(((SoundToggleButton) find("left-SoundToggleButton")).frontImage);
		tap(find("left-but_back.png"));
		assertTrue(ResultDialogTest.screen() instanceof MainMenuScreen);

		Properties file = new Properties();
		file.loadFromXML(new FileInputStream(new File(prefsDir, "com.google.admob.hum2")));
		String record = file.getProperty("ad");
		assertFalse(record.contains("dn="));
		Cipher cipher = new Cipher((byte) 'A');
		// The stored record must be decrypted twice with the same cipher before the sound setting
		// can be read in it.
		assertTrue(cipher.decrypt(cipher.decrypt(record)).contains("sound=false"));

		// The new core replaces the shared game field, so every later get() reads the restarted
		// game and not the first one.
		game = get(() -> {
			GameCore core = new GameCore();
			core.create();
			return core;
		});
		assertEquals(9, (int) get(() -> game.gameData.lamps.get()));
		assertEquals(1, (int) get(() -> game.gameData.stagesCleared.get()));
		assertFalse(get(() -> App.sound.isEnabled()));
		assertEquals(seed, (int) get(() -> game.gameData.data.getInteger("gkey")));
		assertArrayEquals(order, order());
	}
}
