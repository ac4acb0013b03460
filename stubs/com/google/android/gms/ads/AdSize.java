// Stand-in for AdMob's AdSize (not served by any registry): only the size the game uses.
package com.google.android.gms.ads;

public class AdSize {
	/** Full width, height by the screen. */
	public static final AdSize SMART_BANNER = new AdSize(-1, -2);

	private final int width;
	private final int height;

	public AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
