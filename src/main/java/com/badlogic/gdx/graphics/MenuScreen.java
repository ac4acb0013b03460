package com.badlogic.gdx.graphics;

/**
 * The level screen: the level of the chosen id under the top bar of pause and help.
 */
public final class MenuScreen extends BaseScreen {
	private TopBar topBar;

	public MenuScreen() {
		ResultPanel level = createLevel(game.gameData.levelId.get());
		// The level is added before the top bar, so the bar draws over it and takes touches first.
		// The level stays child 0.
		addActor(level);
		topBar = new TopBar(level);
		addActor(topBar);
	}

	// ids 23 to 28 have no level of their own: a blank one that only the help dialog's skip passes
	private static ResultPanel createLevel(int id) {
		// Any id not listed, including 0 or a negative one, gets the blank ResultPanel.
		switch (id) {
			case 1: return new Level1Screen();
			case 2: return new AnimalQuizScene();
			case 3: return new FixedDialLevel();
			case 4: return new HoppingLevel();
			case 5: return new ToggleCountLevel();
			case 6: return new LevelFiveScene();
			case 7: return new LevelSevenScene();
			case 8: return new LevelEightScene();
			case 9: return new LevelNineScene();
			case 10: return new Level10Screen();
			case 11: return new Level11Screen();
			case 12: return new Level12Screen();
			case 13: return new Level13Screen();
			case 14: return new Level14();
			case 15: return new Level15();
			case 16: return new Level16();
			case 17: return new Level17();
			case 18: return new Level18Scene();
			case 19: return new Level19Scene();
			case 20: return new Level20Scene();
			case 21: return new Level21Scene();
			case 22: return new Level22Scene();
			case 29: return new CardShuffleLevel();
			case 30: return new HideAndSeekLevel();
			default: return new ResultPanel();
		}
	}

	public final void refresh() {
		// Only the help dialog is refreshed, and that does nothing before help is first opened.
		topBar.refreshHelp();
	}
}
