/*
 * Robolectric tests of the Android launcher running the real game. start builds the activity,
 * gives the package a signature, and creates the GL surface on a single worker thread used as the
 * GL thread. It then renders frames until the black30 label style exists. Helpers run GL work on
 * that thread, drain the main looper to run UI-thread work, and read the AdManager by reflection.
 * The tests cover the listeners set up on creation, the banner, the interstitial and video
 * schedules, the daily video reward limit, the share chooser and the effect of a foreign
 * signature.
 */
package com.badlogic.gdx.graphics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.Signature;
import android.opengl.GLES20;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import cc.asay.mouse.AndroidLauncher;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.google.android.gms.ads.AdView;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.microedition.khronos.opengles.GL10;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/**
 * The Android launcher under Robolectric; the test is the GL thread, the main looper the UI thread.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AndroidLauncherTest.ShadowGL.class)
public class AndroidLauncherTest {
	/** Robolectric fakes only the int[] overloads; libGDX asks through IntBuffers. */
	@Implements(GLES20.class)
	public static class ShadowGL extends ShadowGLES20 {
		@Implementation
		protected static void glGetShaderiv(int shader, int name, IntBuffer params) {
			// Writes at the buffer's position without moving it, so libGDX reads GL_TRUE for
			// compile status and 0 for any other query.
			params.put(params.position(), name == GLES20.GL_COMPILE_STATUS ? GLES20.GL_TRUE : 0);
		}

		@Implementation
		protected static void glGetProgramiv(int program, int name, IntBuffer params) {
			// Same as above, for program link status.
			params.put(params.position(), name == GLES20.GL_LINK_STATUS ? GLES20.GL_TRUE : 0);
		}

		@Implementation
		protected static String glGetString(int name) {
			return "";
		}
	}

	/**
	 * A GL10 proxy that answers glGetString with OpenGL ES 2.0 for GL_VERSION and empty text for
	 * other names; every other method returns null.
	 */
	private final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
			(proxy, method, args) -> method.getName().equals("glGetString")
					? (args[0].equals(GL10.GL_VERSION) ? "OpenGL ES 2.0" : "") : null);
	/**
	 * One thread for all GL work, so the surface setup, frames, acting and taps run in the order
	 * they are submitted.
	 */
	private final ExecutorService glThread = Executors.newSingleThreadExecutor();
	/**
	 * Stats event keys in arrival order; count tallies them.
	 */
	private final List<String> events = new ArrayList<String>();
	private AndroidLauncher launcher;
	private AndroidGraphics graphics;
	private GameCore game;

	@Before
	public void start() throws Exception {
		// Robolectric's MediaPlayer plays what it is told of: every music file, one second long
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
		// an installed package has a certificate: this one is not the release one (and_sign)
		shadowOf(launcher.getPackageManager()).getInternalMutablePackageInfo(launcher.getPackageName()).signatures =
				new Signature[] {new Signature("30820122")};
		graphics = (AndroidGraphics) launcher.getGraphics();
		onGl(() -> {
			graphics.onSurfaceCreated(gl, null);
			// The game is read from GameCore.instance only after the surface has been created and
			// sized on the GL thread.
			graphics.onSurfaceChanged(gl, 640, 1136);
		});
		game = GameCore.instance;
		// Frames are rendered until the black30 style is in the skin, and the test fails after 60
		// seconds of wall time.
		long end = System.currentTimeMillis() + 60000;
		while (!App.skins.has("black30", LabelStyle.class)) {
			assertTrue("the fonts did not load", System.currentTimeMillis() < end);
			frame();
		}
		// Records every stats key, with or without a value, so tests can count events such as s_sf
		// and s_sv.
		game.moduleController.stats.setListener(new KeyValueCallback() {
			@Override
			public void onEvent(String key) {
				events.add(key);
			}

			@Override
			public void onEventWithValue(String key, Object value) {
				events.add(key);
			}
		});
	}

	@After
	public void stop() {
		// Stops the worker thread after each test, interrupting any step still running.
		glThread.shutdownNow();
	}

	private void onGl(Runnable step) throws Exception {
		// Blocks until the step finishes, for up to 60 seconds. An exception in the step comes
		// back from get wrapped in an ExecutionException and fails the test.
		glThread.submit(step).get(60, TimeUnit.SECONDS);
	}

	/** One frame: the posted runnables, then render(). */
	private void frame() throws Exception {
		onGl(() -> graphics.onDrawFrame(gl));
	}

	/** Runs what was handed to the UI thread. */
	private void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void act(float seconds) throws Exception {
		onGl(() -> {
			// Advances the stage in steps of 0.1 s, so act(1) gives about ten steps of timed
			// actions and delays.
			for (float t = 0; t < seconds; t += 0.1f) game.mainStage.act(0.1f);
		});
	}

	private void tap(String name) throws Exception {
		onGl(() -> {
			// Converts the centre of the named actor to screen coordinates, then touches down and
			// up there with pointer 0 and button 0 as one tap.
			Actor actor = game.mainStage.getRoot().findActor(name);
			Vector2 p = game.mainStage.stageToScreenCoordinates(
					actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2)));
			game.mainStage.touchDown((int) p.x, (int) p.y, 0, 0);
			game.mainStage.touchUp((int) p.x, (int) p.y, 0, 0);
		});
	}

	private AdManager ads() {
		// The AdManager the launcher attaches on the UI thread, read from the private listener
		// field; it stays null until idle runs that work.
		return ReflectionHelpers.getField(game.moduleController.ads, "listener");
	}

	/** Opens a level (a blank one) and lets it end in a win or a defeat. */
	private void result(boolean win) throws Exception {
		onGl(() -> {
			// MenuScreen has no level of its own for id 23, so a blank ResultPanel is used. It is
			// the first child of the first root child.
			game.gameData.levelId.set(23);
			game.mainStage.showMenu();
			ResultPanel level = (ResultPanel) ((Group) game.mainStage.getRoot().getChild(0)).getChild(0);
			if (win) level.winSoon();
			else level.failSoon();
		});
		// One second of acting, which the tests rely on for winSoon or failSoon to reach the
		// result dialog.
		act(1);
	}

	private int count(String event) {
		return Collections.frequency(events, event);
	}

	@Test
	public void startsWithTheShareAndTheAdListeners() {
		assertSame(graphics.getView(), launcher.layout.getChildAt(0));
		assertTrue(ReflectionHelpers.getField(game.moduleController, "listener") instanceof ShareSignatureChecker);
		// The notifier has posted the AdManager setup to the UI thread, but the looper has not run
		// it yet.
		assertNull("the ads come on the UI thread", ads());
		idle();
		assertNotNull(ads());
		assertTrue(launcher.getLifecycleListeners().contains(ads(), true));
	}

	@Test
	public void showsTheBannerAtTheBottomAndHidesIt() throws Exception {
		idle();
		AdView banner = ads().bannerView;
		assertSame(launcher.layout, banner.getParent());
		assertEquals(RelativeLayout.TRUE,
				((RelativeLayout.LayoutParams) banner.getLayoutParams()).getRule(RelativeLayout.ALIGN_PARENT_BOTTOM));
		// hideBanner is called on the GL thread, and the view changes only after idle, so the
		// change reaches the UI thread through the looper.
		onGl(() -> game.moduleController.ads.hideBanner());
		idle();
		assertEquals(View.GONE, banner.getVisibility());
		// Tapping the begin button opens the level select, which makes the banner visible again.
		tap("left-begin_but.png");
		idle();
		assertEquals("the level select shows it", View.VISIBLE, banner.getVisibility());
	}

	@Test
	public void showsTheLoadedInterstitialOnEveryFailCountthDefeat() throws Exception {
		// The AdManager must exist before any result is reported, so the UI-thread setup runs
		// first.
		idle();
		result(true);
		idle();
		assertTrue("a win loads it", ads().interstitialAd.isLoaded());
		// fail_count minus one defeats leave the interstitial loaded, and the next defeat shows
		// it, sending s_sf once. With fail_count 3, two defeats keep it loaded and the third shows
		// it.
		for (int i = 1; i < game.localeConfig.getInt("fail_count"); i++) result(false);
		idle();
		assertTrue(ads().interstitialAd.isLoaded());
		result(false);
		idle();
		assertFalse(ads().interstitialAd.isLoaded());
		assertEquals(1, count("s_sf"));
	}

	@Test
	public void playsAVideoAfterEveryWinCountthWinUnlessAdFree() throws Exception {
		idle();
		int lamps = game.gameData.lamps.get();
		// win_count wins in a row send s_sv once. The frame after shows no change in lamps, so
		// this video grants no reward.
		for (int i = 0; i < game.localeConfig.getInt("win_count"); i++) result(true);
		idle();
		assertEquals(1, count("s_sv"));
		frame();
		assertEquals("no reward for it", lamps, game.gameData.lamps.get());
		// With adfree saved, another win_count wins send no s_sv, so the count stays at 1.
		game.gameData.data.putBoolean("adfree", true);
		for (int i = 0; i < game.localeConfig.getInt("win_count"); i++) result(true);
		idle();
		assertEquals(1, count("s_sv"));
	}

	@Test
	public void theVideoButtonShowsOnceAVideoIsAvailable() throws Exception {
		tap("left-begin_but.png");
		Actor button = game.mainStage.getRoot().findActor("left-LabeledButton");
		assertFalse(button.isVisible());
		idle();
		// The availability report is handed on to the render thread, so adReady turns true only
		// after the next frame.
		assertFalse("the SDK's report waits for the render thread", game.moduleController.ads.adReady);
		frame();
		assertTrue(game.moduleController.ads.adReady);
		assertTrue(button.isVisible());
	}

	@Test
	public void aWatchedVideoGrantsALampUpToVideoMaxADay() throws Exception {
		idle();
		frame();
		// the visit server answered today
		game.gameData.data.putString("server_day", DateUtils.format(new Date()));
		int lamps = game.gameData.lamps.get();
		tap("left-begin_but.png");
		// A watched video adds one lamp after the UI work and one frame, and leaves a RewardDialog
		// on top.
		tap("left-LabeledButton");
		idle();
		frame();
		assertEquals(lamps + 1, game.gameData.lamps.get());
		assertTrue(game.mainStage.getRoot().getChildren().peek() instanceof RewardDialog);

		// With video_award already at video_max for the current day, another watch grants nothing
		// and the top child is a label with the video_none text.
		game.gameData.data.putInteger("video_award", game.localeConfig.getInt("video_max"));
		onGl(() -> game.mainStage.showLevelSelect());
		tap("left-LabeledButton");
		idle();
		frame();
		assertEquals(lamps + 1, game.gameData.lamps.get());
		assertEquals(game.localeConfig.getText("video_none"),
				((Label) game.mainStage.getRoot().getChildren().peek()).getText().toString());
	}

	@Test
	public void theShareButtonOpensTheChooser() throws Exception {
		onGl(() -> {
			// stagesCleared is set to 6 before the main menu is built, and the tap below expects
			// the share chooser to open.
			game.gameData.stagesCleared.set(6);
			game.mainStage.showMainMenu();
		});
		tap("left-u_share.png");
		// The share action starts a chooser that wraps a plain-text ACTION_SEND intent.
		Intent chooser = shadowOf(launcher).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
	}

	@Test
	public void aForeignSignatureClearsTheStageThreeToFiveMinutesLater() throws Exception {
		// Sound is enabled first, so the music starts and its later stop can be checked.
		onGl(() -> App.sound.enable());
		tap("left-begin_but.png");
		Music music = ReflectionHelpers.getField(App.sound, "music");
		assertTrue(music.isPlaying());
		// At 179 s the stage still has actors, and by 301 s it is empty and untouchable with the
		// music stopped. This places the clearing between three and five minutes.
		act(179);
		assertTrue(game.mainStage.getRoot().hasChildren());
		act(122);
		assertFalse(game.mainStage.getRoot().hasChildren());
		assertEquals(Touchable.disabled, game.mainStage.getRoot().getTouchable());
		assertFalse(music.isPlaying());
	}
}
