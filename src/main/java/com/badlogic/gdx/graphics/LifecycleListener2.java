package com.badlogic.gdx.graphics;

/**
 * Callbacks for the app lifecycle, from create through destroy.
 */
public interface LifecycleListener2 {
    public void onCreate ();
    public void onResume ();
    public void onPause();
    public void onStop ();
    public void onDestroy ();
}
