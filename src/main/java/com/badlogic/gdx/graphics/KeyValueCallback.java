/*
 * Callback interface that reports an event key, either alone or with a value.
 */
package com.badlogic.gdx.graphics;

public interface KeyValueCallback {
    public void onEvent(String key);
    public void onEventWithValue(String key, Object value);
}
