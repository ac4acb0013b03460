// Stand-in for the Vungle SDK (not served by any registry): init succeeds on the main looper, a
// load makes the placement playable and tells the listeners, a play is a finished, watched view.
package com.vungle.publisher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class VunglePub {
	private static final VunglePub instance = new VunglePub();

	private final AdConfig globalAdConfig = new AdConfig();
	private final Set<String> playable = new HashSet<String>();
	private final List<VungleAdEventListener> listeners = new ArrayList<VungleAdEventListener>();

	public static VunglePub getInstance() {
		return instance;
	}

	public void init(Context context, String appId, String[] placements, final VungleInitListener listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onSuccess();
			}
		});
	}

	public void clearAndSetEventListeners(VungleAdEventListener... eventListeners) {
		clearEventListeners();
		for (VungleAdEventListener l : eventListeners) listeners.add(l);
	}

	public void clearEventListeners() {
		listeners.clear();
	}

	public void onPause() {
	}

	public void onResume() {
	}

	public void loadAd(String placement) {
		playable.add(placement);
		for (VungleAdEventListener l : listeners) l.onAdAvailabilityUpdate(placement, true);
	}

	public boolean isAdPlayable(String placement) {
		return playable.contains(placement);
	}

	public AdConfig getGlobalAdConfig() {
		return globalAdConfig;
	}

	/**
	 * Both callbacks fire at once inside this call and always report a completed view with no
	 * click, whereas the Vungle SDK reports them later, as the ad actually plays.
	 */
	public void playAd(String placement, AdConfig config) {
		for (VungleAdEventListener l : listeners) l.onAdStart(placement);
		for (VungleAdEventListener l : listeners) l.onAdEnd(placement, true, false);
	}
}
