/*
 * Click listener that plays the button sound on each touch down before handing the touch to
 * DelayedClickListener.
 */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

/** 加了按钮声音的监听器 */
public class SoundClickListener extends DelayedClickListener {

    public SoundClickListener() {
        // With no argument, a reset time of 1000 is passed on to DelayedClickListener.
        super(1000);
    }

    public SoundClickListener(int resetTime) {
        super(resetTime);
    }
    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

        App.sound.playSound("res/sound/button_sound.mp3");
        return super.touchDown(event, x, y, pointer, button);
    }
}
