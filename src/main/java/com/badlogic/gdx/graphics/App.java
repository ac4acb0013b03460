/*
 * Base class holding the shared services as statics, which GameCore.create fills in and dispose
 * clears, plus per-instance references to the game and its main stage. Those references are read
 * when a subclass is constructed, so stage is non-null only if mainStage already exists; GameCore
 * builds ModuleController after MainStage, so its modules see a stage. loadAssets queues every
 * sound under res/sound and four sizes of one TrueType font. After the fonts are loaded, a
 * callback registers label fonts and the tip30 label style in the skin manager.
 */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter;
import com.badlogic.gdx.graphics.g2d.freetype.FreetypeFontLoader.FreeTypeFontLoaderParameter;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Logger;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class App {
	public static int screenWidth;
	public static int screenHeight;
	public static AssetManager2 assets;
	public static SkinManager skins;
	public static ActorHelper actors;
	public static SoundManager sound;
	public static DeviceInfo device;
	public static Logger log;

	public GameCore game = GameCore.instance;
	public MainStage stage = game.mainStage;
	
	/**
	 * Starts at a tenth of full size and grows to full size over half a second with an
	 * overshooting swing.
	 */
	public static void popIn(Actor actor){
		actor.setScale(0.1f);
		actor.addAction(Actions.scaleTo(1, 1, 0.5f, Interpolation.swingOut));
	}
	public static void popOut(Actor actor){
		actor.setScale(1f);
		// Removal is the last step of the sequence, so the actor leaves its parent only after it
		// has shrunk.
		actor.addAction(Actions.sequence(Actions.scaleTo(0.1f, 0.1f, 0.5f, Interpolation.swingIn),Actions.removeActor()));
	}
	private static FreeTypeFontLoaderParameter createFontParams(int size, String name){
		FreeTypeFontParameter param = new FreeTypeFontParameter();
		param.size = size;
		param.color = Color.WHITE;
		// Incremental mode renders glyphs as they are first needed, so no character set has to be
		// listed in advance.
		param.incremental = true;
		param.magFilter = TextureFilter.Linear;
		param.minFilter = TextureFilter.Linear;

		FreeTypeFontLoaderParameter fParam = new FreeTypeFontLoaderParameter();
		fParam.fontFileName = name;
		fParam.fontParameters = param;
		return fParam;
	}
	public static void loadAssets(){
		FileHandle sounds = Gdx.files.internal("res/sound/");
		FileHandle[] all = sounds.list();
		for(FileHandle s : all)assets.loadSound(s.path());
		String fontPath="res/img/com/fzzc2.ttf";
		
		FreeTypeFontLoaderParameter white20ttf = createFontParams(20, fontPath);
		FreeTypeFontLoaderParameter white25ttf = createFontParams(25, fontPath);
		FreeTypeFontLoaderParameter white30ttf = createFontParams(30, fontPath);
		FreeTypeFontLoaderParameter white40ttf = createFontParams(40, fontPath);

		assets.load("white20ttf", BitmapFont.class, white20ttf);
		assets.load("white25ttf", BitmapFont.class, white25ttf);
		assets.load("white30ttf", BitmapFont.class, white30ttf);
		assets.load("white40ttf", BitmapFont.class, white40ttf);
		// The runnable reads the fonts back from the asset manager, so it must run only after they
		// are loaded; GameCore.render advances loading through updateLoading each frame.
		assets.whenLoaded(new Runnable() {

			@Override
			public void run() {
				BitmapFont white20ttf = assets.get("white20ttf", BitmapFont.class);
				BitmapFont white30ttf = assets.get("white30ttf", BitmapFont.class);
				BitmapFont white40ttf = assets.get("white40ttf", BitmapFont.class);


				skins.addFont("white20", white20ttf, Color.WHITE);
				skins.addFont("white30", white30ttf, Color.WHITE);
				skins.addFont("white40", white40ttf, Color.WHITE);

				// The black variants reuse the same BitmapFont objects with another colour, so no
				// extra fonts are generated.
				skins.addFont("black20", white20ttf, Color.BLACK);
				skins.addFont("black30", white30ttf, Color.BLACK);
				skins.addFont("black40", white40ttf, Color.BLACK);


				// replace the plain tip background with a stretchable nine-patch once
				Drawable tipBg = skins.findDrawable("res/img/com/tip_bg.png");
				if(!(tipBg instanceof NinePatchDrawable)){
					// The cast assumes that a drawable which is not already a nine-patch is a
					// TextureRegionDrawable; 18-pixel insets on each side keep the corners
					// unstretched as the tip grows with its text.
					NinePatch patch = new NinePatch(((TextureRegionDrawable) tipBg).getRegion(), 18, 18, 18, 18);
					NinePatchDrawable ninePatch = new NinePatchDrawable(patch);
					skins.add("res/img/com/tip_bg.png", ninePatch, Drawable.class);
					skins.logger.info("addNinePatchDrawable:" + "res/img/com/tip_bg.png");
				}
				LabelStyle style = new LabelStyle(white30ttf,null);
				style.background = skins.getDrawable("res/img/com/tip_bg.png");
				skins.add("tip30", style);
			}
		});
	}
	/**
	 * Turns the checked NoSuchAlgorithmException into an unchecked IllegalArgumentException, so
	 * callers need no try block; names such as "SHA-256" resolve on standard JVMs.
	 */
	public static MessageDigest getDigest(String algorithm) {
		try {
			return MessageDigest.getInstance(algorithm);
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalArgumentException(e);
		}
	}
}
