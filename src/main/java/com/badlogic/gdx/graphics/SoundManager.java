/*
 * Plays sounds and one looping music track through the shared AssetManager2 and Gdx.audio.
 * Everything is gated by an enabled flag that starts false. A sound plays only if it is already
 * loaded. Music is opened from the internal file and kept until a different path replaces it.
 */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

/**
 * Sounds and the looping music, all silent while the sound is switched off.
 */
public final class SoundManager {
	private final AssetManager2 assets;
	private boolean enabled = false;
	private String musicPath;
	private Music music;

	public SoundManager(AssetManager2 assets) {
		this.assets = assets;
	}

	public final boolean isEnabled() {
		return enabled;
	}

	public final void enable() {
		enabled = true;
	}

	public final void disable() {
		enabled = false;
	}

	public final void playSound(String path) {
		if (enabled && assets.isLoaded(path, Sound.class)) {
			assets.get(path, Sound.class).play();
		}
	}

	public final void playMusic(String path) {
		// The same path keeps the current Music, so a second call resumes it instead of reopening
		// it. A new path disposes the old track first.
		if (!path.equals(musicPath)) {
			if (music != null) music.dispose();
			musicPath = path;
			music = Gdx.audio.newMusic(Gdx.files.internal(path));
			music.setLooping(true);
		}
		playMusic();
	}

	public final void playMusic() {
		// With sound off this does nothing, so music chosen while disabled starts only after a
		// later playMusic call.
		if (enabled && music != null) music.play();
	}

	public final void stopMusic() {
		if (music != null) music.stop();
	}
}
