/*
 * Application entry point that builds the game in create: shared App services, saved data, locale
 * settings, then two stages sharing one stretched viewport and batch, then the modules, and last
 * the main menu and queued assets. The order matters because later objects read earlier ones
 * through GameCore.instance; LocaleConfig reads gameData, and the modules read mainStage. Each
 * frame acts and draws the main stage, then the overlay on top of it, then advances asset loading.
 * pause saves data, while dispose frees the stages and assets and nulls the static references.
 */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Logger;
import com.badlogic.gdx.utils.viewport.StretchViewport;

import java.util.Random;

public final class GameCore implements ApplicationListener {
	public static GameCore instance;
	private OverlayStage overlayStage;
	private Notifier notifier;
	public GameData2 gameData;
	public LocaleConfig localeConfig;
	public MainStage mainStage;
	public ModuleController moduleController;
	public Random random = new Random();
	private SpriteBatch batch;
	
	public GameCore() {
		// The singleton is published in the constructor, so objects built during create can
		// already reach it.
		instance = this;
	}
	public final void setNotifier(Notifier notifier){
		this.notifier = notifier;
	}
	@Override
	public final void create() {
		// With the application log level at none, the App logger's output is suppressed too.
		Gdx.app.setLogLevel(Application.LOG_NONE);
		ElapsedTimer timer = new ElapsedTimer("Game create");
		ElapsedTimer initTimer = new ElapsedTimer("Say init");
		Gdx.app.log("Gdx_Version", "1.9.4");
		// Virtual resolution of 640x1136; StretchViewport scales it to any window without keeping
		// the aspect ratio.
		App.screenWidth = 640;
		App.screenHeight = 1136;
		App.log = new Logger("Say", Logger.DEBUG);
		App.assets = new AssetManager2();
		App.skins = new SkinManager(App.assets);
		App.sound = new SoundManager(App.assets);
		App.actors = new ActorHelper(App.skins);
		App.device = new DeviceInfo();
		initTimer.logElapsed();
		gameData = new GameData2();
		localeConfig = new LocaleConfig();

		StretchViewport viewport = new StretchViewport(App.screenWidth,App.screenHeight);
		batch = new SpriteBatch();
		mainStage = new MainStage(viewport, batch);
		overlayStage = new OverlayStage(viewport, batch);
		// The overlay comes first, so it gets input before the main stage does.
		InputMultiplexer inputMultiplexer = new InputMultiplexer(overlayStage, mainStage);

		Gdx.input.setInputProcessor(inputMultiplexer);
		moduleController = new ModuleController();
		// The notifier runs only after moduleController exists, so whatever it does can reach the
		// modules.
		if(notifier!=null){
			notifier.notifyListener();
		}
		timer.logElapsed();
		mainStage.showMainMenu();
		
		App.loadAssets();
	}

	@Override
	public final void dispose() {
		batch.dispose();
		mainStage.dispose();
		overlayStage.dispose();
		mainStage = null;
		overlayStage = null;
		batch = null;
		localeConfig = null;
		gameData = null;
		moduleController = null;
		notifier = null;
		instance = null;
		App.skins.getAll(BitmapFont.class).clear();
		App.skins.dispose();
		App.assets.dispose();
		App.sound = null;
		App.actors = null;
		App.skins = null;
		App.assets = null;
		App.log = null;
		App.device = null;
	}

	@Override
	public final void pause() {
		gameData.save();
	}

	@Override
	public final void render() {
		float deltaTime = Gdx.graphics.getDeltaTime();
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		mainStage.act(deltaTime);
		mainStage.draw();
		overlayStage.act(deltaTime);
		overlayStage.draw();
		App.assets.updateLoading();
	}
	@Override
	public final void resize(int width, int height) {
		// Only one viewport is updated, but the overlay stage was built with the same viewport
		// object, so it follows as well.
		mainStage.getViewport().update(width, height);
	}

	@Override
	public final void resume() {
	}
}
