/*
 * Decides when to show full-screen videos, interstitials and banners, and grants the
 * rewarded-video prize, all through a platform listener that stays null until setListener runs, so
 * every listener call is skipped before then. The stored "adfree" flag suppresses full ads,
 * fail-driven ads and banners. rewardPending records whether the next finished video was asked for
 * by onReward, and grantVideoReward pays only in that case.
 */
package com.badlogic.gdx.graphics;

public final class AdController extends App{
	private LifecycleListener2 listener;
	public boolean adReady=false;
	private boolean rewardPending;
	private int failCount=0;
	private int winCount = 0;
	private void showFullAdIfAllowed(){
		if(!game.gameData.data.getBoolean("adfree",false)){
			rewardPending=false;
			if(listener!=null)listener.playVideo();
		}
	}
	public final void onWin() {
		winCount++;
		int count = game.localeConfig.getInt("win_count");
		// win_count is the divisor, so it must be positive; with 3, the third win shows an ad and
		// the counter resets to 0.
		if(winCount%count==0){
			showFullAdIfAllowed();
			winCount=0;
		}
	}
	public final void onFailTick() {
		if(!game.gameData.data.getBoolean("adfree",false)){
			failCount++;
			int showEvery = game.localeConfig.getInt("fail_count");
			if(failCount%showEvery==0){
				// Up to 30 fails a due tick always asks for an interstitial; past 30 a coin flip
				// may play a video instead.
				if(failCount>30&&game.random.nextBoolean()){
					showFullAdIfAllowed();
				}else if(listener!=null){
					listener.showInterstitial();
				}
			}
		}
	}
	public final void onReward(){
		rewardPending=true;
		if(listener!=null){
			game.moduleController.stats.track("s_cv");
			listener.playVideo();
		}
	}
	public final void grantVideoReward(){
		if(rewardPending) {
			int video_award = game.gameData.data.getInteger("video_award");
			// The daily count restarts on a new day before this video is counted; with video_max
			// 5, the sixth video that day shows the video_none toast, yet the count is still
			// stored.
			if(game.localeConfig.isNewDay())video_award = 0;
			video_award++;
			if(video_award>game.localeConfig.getInt("video_max")){
				stage.showToast(game.localeConfig.getText("video_none"));
			}else {
				stage.showReward(1);
			}
			game.gameData.data.putInteger("video_award",video_award);
			game.gameData.markDirty();
		}
	}
	

	public final void showBanner(){
		if(listener!=null){
			if(!game.gameData.data.getBoolean("adfree",false)){
				listener.showBanner();
			}
		}
	}
	public final void loadFullAd(){
		log.info("尝试加载FullAd");
		if(listener!=null)listener.loadInterstitial();
	}
	public final void hideBanner(){
		if(listener!=null)listener.hideBanner();
	}
	public final void setListener(LifecycleListener2 listener){
		this.listener = listener;
	}
	
}
