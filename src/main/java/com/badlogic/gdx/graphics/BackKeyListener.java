/*
 * Turns a key-up of ESCAPE or BACK into a call to onBackPressed, which subclasses supply. The
 * static block builds a variant that exits the app only on a second press within one second of the
 * first.
 */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

public abstract class BackKeyListener extends InputListener {
    
    static{
        new BackKeyListener(){

            private long lastBackTime = 0;
            
            @Override
            public void onBackPressed() {
                long now = System.currentTimeMillis();
                // A first press, or one more than 1000 ms after the last, only records the time;
                // presses at 5000 and 5600 ms exit, since 600 is not over 1000.
                if (now - lastBackTime > 1000) {
                    lastBackTime = now;
                    return;
                }
                Gdx.app.exit();
            }
        };
    };
    

    public abstract void onBackPressed();

    @Override
    public boolean keyUp(InputEvent event, int keycode) {
        boolean catchKey = (Keys.ESCAPE == keycode || Keys.BACK == keycode);
        if (catchKey) {
            onBackPressed();
        }
        // Returning true marks only these two keys as handled; any other key passes on.
        return catchKey;
    }
}
