/*
 * Callback interface that receives one String result.
 */
package com.badlogic.gdx.graphics;

public interface StringCallback {
    public void onResult(String value);
}
