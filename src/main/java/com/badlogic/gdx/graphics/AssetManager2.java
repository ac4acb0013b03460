/*
 * Extends libGDX's AssetManager with internal-file paths, a custom texture loader and FreeType
 * font loaders, and adds a queue of callbacks that run once loading finishes. Callers queue assets
 * and whenLoaded tasks, then call updateLoading every frame. When update() reports that nothing is
 * left to load, the pending tasks run on that same thread.
 */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGeneratorLoader;
import com.badlogic.gdx.graphics.g2d.freetype.FreetypeFontLoader;
import com.badlogic.gdx.utils.Array;

/**
 * Loads textures through HeaderFixTextureLoader and fonts named like "white20ttf" from the ttf
 * file of their parameter; tasks given to whenLoaded run once everything queued is loaded.
 */
public final class AssetManager2 extends AssetManager {
	/**
	 * Callbacks waiting for the current load queue to finish.
	 */
	private final Array<Runnable> loadedTasks = new Array<Runnable>();

	public AssetManager2() {
		super(new InternalFileHandleResolver());
		FileHandleResolver resolver = getFileHandleResolver();
		setLoader(Texture.class, new HeaderFixTextureLoader(resolver));
		setLoader(FreeTypeFontGenerator.class, new FreeTypeFontGeneratorLoader(resolver));
		// Only BitmapFont paths ending in ttf use the FreeType loader, and that loader depends on
		// the generator loader registered just above.
		setLoader(BitmapFont.class, "ttf", new FreetypeFontLoader(resolver));
	}

	public final void loadSound(String path) {
		load(path, Sound.class);
	}

	public final void whenLoaded(Runnable task) {
		loadedTasks.add(task);
	}

	/** Called every frame. */
	public final void updateLoading() {
		// update() returns true only once nothing is left queued, so tasks wait while assets still
		// load. The size check skips the copy on frames with nothing to run.
		if (update() && loadedTasks.size > 0) {
			// The tasks are copied and the list is cleared before they run. A task that calls
			// whenLoaded therefore waits for the next finished update instead of changing the list
			// being iterated.
			Array<Runnable> tasks = new Array<Runnable>(loadedTasks);
			loadedTasks.clear();
			for (Runnable task : tasks) task.run();
		}
	}

	/**
	 * Registers an asset that is already built under name, so get(name, type) returns it without
	 * loading anything.
	 */
	public final <T> void add(String name, T asset, Class<T> type) {
		addAsset(name, type, asset);
	}
}
