/*
 * Sound switch built on SwitchImageButton: tapping the front image turns sound and music off, and
 * tapping the back image turns them on again.
 */
package com.badlogic.gdx.graphics;

public final class SoundToggleButton extends SwitchImageButton {
    public SoundToggleButton() {
        super("res/img/com/but_sound.png", "res/img/com/but_sound2.png");
    }

    
	@Override
	protected final void onFrontTapped() {
		App.sound.disable();
		App.sound.stopMusic();
		App.sound.playSound("res/sound/button_sound.mp3");
		// Marks game data dirty so the new sound setting is written at the next save.
		GameCore.instance.gameData.markDirty();
    }

    @Override
    protected final void onBackTapped() {
		App.sound.enable();
		App.sound.playMusic();
		GameCore.instance.gameData.markDirty();
		// After sound is re-enabled, also refreshes the main stage's screens.
		GameCore.instance.mainStage.refreshScreens();
    }
}
