package com.badlogic.gdx.graphics;

/** 一个通用的 Notifier 回调。 */
public interface Notifier {
    /**
     * Called with no arguments to signal an event.
     */
    public void notifyListener();
}
