package com.badlogic.gdx.graphics;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;

import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.BeforeClass;

/**
 * Starts the real game in a hidden LWJGL3 window, preferences in a new folder; each step runs on
 * the render thread.
 */
public abstract class GameTest {
	protected static GameCore game;
	protected static String prefsDir;

	@BeforeClass
	public static void startGame() throws Exception {
		// A new folder each run, so lamps or stages saved by earlier runs never reach these tests.
		prefsDir = Files.createTempDirectory("prefs").toString();
		final Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setInitialVisible(false);
		config.setForegroundFPS(60);
		config.setWindowedMode(320, 568);
		config.setPreferencesConfig(prefsDir, FileType.Absolute);
		final GameCore core = new GameCore();
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				// The application constructor runs the game loop and only returns when the game
				// ends, so it gets a thread of its own; the thread is a daemon so the JVM can exit
				// after the tests.
				new Lwjgl3Application(core, config);
			}
		});
		thread.setDaemon(true);
		thread.start();
		long end = System.currentTimeMillis() + 30000;
		// mainStage is polled for up to 30 seconds of real time before the test fails.
		while (core.mainStage == null) {
			if (System.currentTimeMillis() > end) fail("the game did not start");
			Thread.sleep(20);
		}
		game = core;
		// The skins finish after the stage exists, so tests wait until the "black30" label style
		// is there.
		waitFor("the fonts", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return App.skins.has("black30", LabelStyle.class);
			}
		});
	}

	/** Opens the level of that id under its top bar, as a stage of the level select does. */
	protected static ResultPanel openLevel(final int id) {
		return get(new Callable<ResultPanel>() {
			@Override
			public ResultPanel call() {
				game.gameData.levelId.set(id);
				game.mainStage.showMenu();
				// The level is the first child of the group the menu puts first on the root.
				return (ResultPanel) ((Group) game.mainStage.getRoot().getChild(0)).getChild(0);
			}
		});
	}

	/** Waits for the result dialog; true when it shows the win. */
	protected static boolean result() {
		waitFor("the result dialog", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// named, not find: this already runs on the render thread, and find would post a
				// step there and wait on itself.
				return named("left-res_win.png") != null || named("left-res_fail.png") != null;
			}
		});
		// The dialog is known to show by now, so the win image alone tells a win from a fail.
		return find("left-res_win.png") != null;
	}

	/** Runs the step on the render thread and waits for it. */
	protected static void run(final Runnable step) {
		get(new Callable<Object>() {
			@Override
			public Object call() {
				step.run();
				return null;
			}
		});
	}

	/**
	 * Posts the step to the render thread and blocks for up to 20 seconds. An exception thrown
	 * there comes back here as an AssertionError with it as the cause. Calling this from the
	 * render thread waits on itself until the timeout.
	 */
	protected static <T> T get(final Callable<T> step) {
		final CountDownLatch done = new CountDownLatch(1);
		final AtomicReference<T> result = new AtomicReference<T>();
		final AtomicReference<Throwable> error = new AtomicReference<Throwable>();
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				try {
					result.set(step.call());
				} catch (Throwable t) {
					error.set(t);
				}
				done.countDown();
			}
		});
		try {
			assertTrue("the render thread did not answer", done.await(20, TimeUnit.SECONDS));
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
		if (error.get() != null) throw new AssertionError(error.get());
		return result.get();
	}

	/** Acts the main stage for that many seconds of game time, a frame at a time. */
	protected static void act(final float seconds) {
		run(new Runnable() {
			@Override
			public void run() {
				// Fixed steps of 1/60 s inside one posted step, so no frame renders in between;
				// act(1) makes about 60 steps, and float sums may add one more.
				for (float t = 0; t < seconds; t += 1 / 60f) game.mainStage.act(1 / 60f);
			}
		});
	}

	/** Waits real time, for the listeners that compare the clock. */
	protected static void pause(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	protected static Actor find(final String name) {
		return get(new Callable<Actor>() {
			@Override
			public Actor call() {
				return named(name);
			}
		});
	}

	/** The actor of that name on the main stage; on the render thread only. */
	protected static Actor named(String name) {
		return game.mainStage.getRoot().findActor(name);
	}

	/** Screen position of a point of the actor, given in its own coordinates. */
	protected static Vector2 screenOf(Actor actor, float x, float y) {
		Vector2 p = actor.localToStageCoordinates(new Vector2(x, y));
		return game.mainStage.stageToScreenCoordinates(p);
	}

	protected static void tap(Actor actor) {
		tap(actor, actor.getWidth() / 2, actor.getHeight() / 2);
	}

	protected static void tap(final Actor actor, final float x, final float y) {
		run(new Runnable() {
			@Override
			public void run() {
				Vector2 p = screenOf(actor, x, y);
				// Down and up at the same point in one step, so listeners see a click and no drag.
				game.mainStage.touchDown((int) p.x, (int) p.y, 0, 0);
				game.mainStage.touchUp((int) p.x, (int) p.y, 0, 0);
			}
		});
	}

	/** Drags the actor's centre by (dx, dy) stage units, in small moves. */
	protected static void drag(final Actor actor, final float dx, final float dy) {
		run(new Runnable() {
			@Override
			public void run() {
				Vector2 from = screenOf(actor, actor.getWidth() / 2, actor.getHeight() / 2);
				Vector2 to = game.mainStage.stageToScreenCoordinates(
						actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2 + dx, actor.getHeight() / 2 + dy)));
				game.mainStage.touchDown((int) from.x, (int) from.y, 0, 0);
				// Ten moves, so drag listeners see points along the way and not only the end.
				for (int i = 1; i <= 10; i++) {
					game.mainStage.touchDragged((int) (from.x + (to.x - from.x) * i / 10), (int) (from.y + (to.y - from.y) * i / 10), 0);
				}
				game.mainStage.touchUp((int) to.x, (int) to.y, 0, 0);
			}
		});
	}

	/** Sets the number picker with its plus keys, then confirms. */
	protected static void dial(NumberPicker picker, int value) {
		// Tens on child 2, then units on child 5: 87 is eight taps, then seven. There is a 40 ms
		// gap after each tap. A value of 0 only confirms, and so does a negative one, since
		// neither loop runs.
		for (int i = 0; i < value / 10; i++, pause(40)) tap(picker.getChild(2));
		for (int i = 0; i < value % 10; i++, pause(40)) tap(picker.getChild(5));
		tap(picker.findActor("left-qd.png"));
	}

	/** Polls until the condition holds on the render thread. */
	protected static void waitFor(String what, final Callable<Boolean> condition) {
		// A 20 second budget; each poll is a round trip to the render thread, then a 50 ms sleep.
		long end = System.currentTimeMillis() + 20000;
		while (!get(condition)) {
			if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
			pause(50);
		}
	}
}
