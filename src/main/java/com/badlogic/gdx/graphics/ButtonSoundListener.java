/*
 * Click listener that plays the button sound on every touch down and then passes the touch on to
 * ThrottledClickListener with the given interval.
 */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

public class ButtonSoundListener extends ThrottledClickListener {

    public ButtonSoundListener(int interval) {
        super(interval);
    }

    /**
     * Empty, so a click does nothing unless a subclass overrides this.
     */
    @Override
    public void onClick(Actor target) {

    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

        // The sound plays before the superclass sees the touch, whether or not the touch becomes a
        // click.
        App.sound.playSound("res/sound/button_sound.mp3");
        return super.touchDown(event, x, y, pointer, button);
    }
}
