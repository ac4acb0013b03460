/*
 * A libGDX Skin that turns image paths into drawables on demand. findDrawable looks the path up in
 * the skin. On a miss it loads the texture at once through the shared AssetManager2 and stores the
 * drawable under the path, so later lookups find it. The skin starts with a 1x1 white texture, a
 * white drawable and a black tint of it. Fonts are stored together with a label style of the same
 * name.
 */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.graphics.Pixmap.Format;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Logger;

/**
 * A skin whose drawables are named by their image path and loaded on first use.
 */
public final class SkinManager extends Skin {
	public Logger logger = new Logger("Skin", Logger.DEBUG);
	private final AssetManager2 assets;

	public SkinManager(AssetManager2 assets) {
		this.assets = assets;
		// A single white pixel that tinted drawables can stretch to any size. The pixmap is
		// disposed once the texture has been made from it.
		Pixmap pixmap = new Pixmap(1, 1, Format.RGBA8888);
		pixmap.setColor(Color.WHITE);
		pixmap.fill();
		Texture texture = new Texture(pixmap);
		pixmap.dispose();
		add("white", texture);
		TextureRegionDrawable white = new TextureRegionDrawable(texture);
		add("white", white, Drawable.class);
		add("black", white.tint(Color.BLACK), Drawable.class);
	}

	public final void addFont(String name, BitmapFont font, Color color) {
		add(name, font);
		add(name, new LabelStyle(font, color));
	}

	public final Drawable findDrawable(String path) {
		Drawable drawable = optional(path, Drawable.class);
		if (drawable == null) {
			assets.load(path, Texture.class);
			// Blocks until this one texture has loaded, so the drawable is returned in the same
			// call rather than on a later frame.
			assets.finishLoadingAsset(path);
			drawable = assets.get(path, Drawable.class);
			add(path, drawable, Drawable.class);
			logger.info("addDrawable:" + path);
		}
		return drawable;
	}

	public final void preload(String... paths) {
		for (String path : paths) findDrawable(path);
	}

	/** The name alias shows the image of path. */
	public final void addAlias(String alias, String path) {
		// Alias and path then share one drawable, and the path is loaded first if it is missing.
		add(alias, findDrawable(path), Drawable.class);
	}
}
