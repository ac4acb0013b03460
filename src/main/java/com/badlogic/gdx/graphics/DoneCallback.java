/*
 * Single-method callback interface whose onDone takes no arguments and returns nothing.
 */
package com.badlogic.gdx.graphics;

public interface DoneCallback {
    public void onDone();
}
