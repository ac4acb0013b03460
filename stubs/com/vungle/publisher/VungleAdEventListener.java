// Stand-in for the Vungle SDK (not served by any registry): the ad events the game implements.
package com.vungle.publisher;

public interface VungleAdEventListener {
	void onAdAvailabilityUpdate(String placementReferenceId, boolean isAdAvailable);

	void onUnableToPlayAd(String placementReferenceId, String reason);

	void onAdStart(String placementReferenceId);

	void onAdEnd(String placementReferenceId, boolean wasSuccessfulView, boolean wasCallToActionClicked);
}
