package com.badlogic.gdx.graphics;

import android.app.Activity;
import android.widget.RelativeLayout;

import cc.asay.mouse.AndroidLauncher;

import com.badlogic.gdx.LifecycleListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.vungle.publisher.VungleAdEventListener;
import com.vungle.publisher.VunglePub;

/**
 * Owns the AdMob interstitial and banner and the Vungle video ad. Every ad and lifecycle call hands
 * its work to the UI thread with runOnUiThread, because the ad views belong to that thread.
 */
public final class AdManager extends App
	implements LifecycleListener, LifecycleListener2
{
	private Activity activity;
	private String admobAppId;
	private String admobFullId;
	private String admobBannerId;
	private String vungleAppId;
	String vunglePlacement;

	InterstitialAd interstitialAd;
	AdView bannerView;
	VunglePub vungle;

	public AdManager(Activity activity)
	{
		this.activity = activity;

		// Ad app and unit ids come from the game's string table, so changing them needs no code
		// change.
		this.admobAppId = game.localeConfig.getText("admob_appid");
		this.admobFullId = game.localeConfig.getText("admob_full");
		this.admobBannerId = game.localeConfig.getText("admob_ban");
		this.vungleAppId = game.localeConfig.getText("vungle_appid");
		this.vunglePlacement = game.localeConfig.getText("vungle_ref");

		log.info("vungle_appid:" + vungleAppId);
		log.info("vungle_place:" + vunglePlacement);

		// MobileAds is initialized before the ad objects below are created and loaded.
		MobileAds.initialize(this.activity, admobAppId);

		// Interstitial ad
		interstitialAd = new InterstitialAd(this.activity);
		interstitialAd.setAdUnitId(admobFullId);

		bannerView = new AdView(activity);
		bannerView.setAdSize(AdSize.SMART_BANNER);
		bannerView.setAdUnitId(admobBannerId);

		// The activity must be an AndroidLauncher; any other activity throws ClassCastException
		// here.
		AndroidLauncher launcher = (AndroidLauncher) this.activity;

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
			RelativeLayout.LayoutParams.WRAP_CONTENT,
			RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Pins the banner to the bottom edge of the launcher's layout.
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		launcher.layout.addView(bannerView, params);

		bannerView.loadAd(buildAdRequest());

		// Vungle
		vungle = VunglePub.getInstance();

		vungle.init(this.activity, vungleAppId,
			new String[]{vunglePlacement},
			new VungleInitHandler(this));

		// vungleListener is a field initializer, so it is already set when the constructor body
		// runs.
		vungle.clearAndSetEventListeners(vungleListener);

		// Resumes Vungle as soon as it has been set up, without waiting for a lifecycle call.
		resume();
	}

	/**
	 * The banner and interstitial loads share this request, so both register the same test
	 * devices.
	 */
	static AdRequest buildAdRequest()
	{
		return new AdRequest.Builder()
			.addTestDevice("AF0A2F65DDF520320DA979C476A00280")
			.addTestDevice("8AEA453C1966EEAC39ADBBAB69724241")
			.build();
	}

	/**
	 * loadInterstitial only starts loading the interstitial; showInterstitial shows it if the load
	 * has finished by then.
	 */
	@Override
	public void loadInterstitial()
	{
		// load full screen ads.
		activity.runOnUiThread(new LoadInterstitialRunnable(this));
	}

	@Override
	public void showInterstitial()
	{
		activity.runOnUiThread(new ShowInterstitialRunnable(this));
	}

	/**
	 * playVideo plays the Vungle video, but only when one is playable.
	 */
	@Override
	public void playVideo()
	{
		// vungle ads.
		activity.runOnUiThread(new PlayVideoAdRunnable(this));
	}

	@Override
	public void showBanner()
	{
		activity.runOnUiThread(new ShowBannerRunnable(this));
	}

	/**
	 * Only detaches the Vungle listeners; the AdMob views are left in place.
	 */
	@Override
	public void dispose()
	{
		activity.runOnUiThread(new DisposeAdsRunnable(this));
	}

	@Override
	public void hideBanner()
	{
		activity.runOnUiThread(new HideBannerRunnable(this));
	}

	@Override
	public void pause()
	{
		activity.runOnUiThread(new PauseAdsRunnable(this));
	}

	@Override
	public void resume()
	{
		activity.runOnUiThread(new ResumeAdsRunnable(this));
	}

	private VungleAdEventListener vungleListener = new VungleEventHandler(this);
}
