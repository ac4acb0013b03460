// Stand-in for AdMob's MobileAds (not served by any registry): only the calls the game makes.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
	/**
	 * Does nothing here, unlike AdMob's, which starts the SDK.
	 */
	public static void initialize(Context context, String appId) {
	}
}
