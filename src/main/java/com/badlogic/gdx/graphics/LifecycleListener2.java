package com.badlogic.gdx.graphics;

/**
 * The ad actions that AdController asks of the platform: the interstitial, the video and the
 * banner.
 */
public interface LifecycleListener2 {
    public void loadInterstitial();
    public void showInterstitial();
    public void playVideo();
    public void showBanner();
    public void hideBanner();
}
