/*
 * Main scene that holds the current screen and layers dialogs, toasts and dimming masks on top of
 * it. Switching screens removes all actors and forgets the tracked screens, so refreshScreens
 * reaches only what is shown now. Masks are reused: hideMask returns the latest one to a pool that
 * showMask draws from. Rewards and the ad-free purchase update saved data, save at once and
 * refresh the screens.
 */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.Viewport;

import java.util.LinkedList;

public final class MainStage extends GameStage {
	private LinkedList<Image> pool = new LinkedList<Image>();
	private LinkedList<Image> active = new LinkedList<Image>();
	// a second back press within one second exits the game
	private BackKeyListener backKeyListener = new BackKeyListener() {
		private long lastBackTime = 0;
		@Override
		public final void onBackPressed() {
			// Back is handled only while level select is showing; on other screens it does
			// nothing.
			if(levelSelect!=null){
				long now = System.currentTimeMillis();
				// Presses at 0 ms and 800 ms exit; at 0 and 1500 ms the second press shows the
				// toast again and restarts the one-second window.
				if(now-lastBackTime>1000){
					lastBackTime = now;
					showToast("再按一次退出游戏");
				}else{
					Gdx.app.exit();
				}
			}
		}
	};

	public MainStage(Viewport viewport, Batch batch) {
		super(viewport, batch);
		
		Gdx.input.setCatchBackKey(true);
		addListener(backKeyListener);
	}
	
	LevelSelectScreen levelSelect;
	private MenuScreen menuScreen;
	private ShopDialog shopDialog;
	private void clearScreens(){
		levelSelect = null;
		menuScreen = null;
		shopDialog = null;
		// Dialogs, masks and toasts go too; active masks are dropped rather than pooled, so they
		// are not reused.
		getRoot().clearChildren();
		active.clear();
	}
	public final void showMainMenu(){
		clearScreens();
		// The main menu is kept in no field, so refreshScreens never reaches it.
		addActor(new MainMenuScreen());
	}
	public final void showReward(int amount){
		RewardDialog d = new RewardDialog();
		d.showReward(amount);
		show(d);
		
		game.gameData.lamps.add(amount);
		game.gameData.markDirty();
		// Saving at once, not only on pause, keeps the lamps if the app is killed right after the
		// reward.
		game.gameData.save();
		refreshScreens();
	}
	public final void show(Group m) {
		// Refreshable groups update before they are added, so they appear with current data.
		if(m instanceof Refreshable)((Refreshable)m).refresh();
		addActor(m);
	}

	public final void showToast(String msg) {
		if(msg==null||msg.equals(""))return;
		Label tip = App.actors.createLabel(msg,"tip30");
		// Starts 50 px below centre and rises to the centre, waits a second, fades, then removes
		// itself: two seconds in all.
		tip.setPosition(App.screenWidth/2, App.screenHeight/2-50,Align.center);
		addActor(tip);
		tip.addAction(Actions.sequence(
			Actions.moveBy(0, 50, 0.5f,Interpolation.sineOut),
			Actions.delay(1f),
			Actions.fadeOut(0.5f),
			Actions.removeActor()
		));
	}
	public final void showLevelSelect() {
		clearScreens();
		levelSelect = new LevelSelectScreen();
		addActor(levelSelect);
	}
	public final void showMenu() {
		clearScreens();
		menuScreen = new MenuScreen();
		addActor(menuScreen);
	}

	public final void showMask() {
		Image mask;
		if(pool.isEmpty()){
			mask = new Image(App.skins,"black");
			ActorHelper.resetSize(mask);
			mask.setTouchable(Touchable.enabled);
			// New masks are 55% opaque and touchable, so touches stop at the mask rather than
			// reaching actors beneath.
			mask.getColor().a = 0.55f;
		}else{
			mask = pool.pollLast();
		}
		addActor(mask);
		active.addLast(mask);
	}

	public final void hideMask() {
		// A hide with no mask showing is ignored.
		if(!active.isEmpty()){
			Image mask = active.pollLast();
			mask.remove();
			pool.addLast(mask);
		}
	}
	public final void showAdFree(){
		RewardDialog d = new RewardDialog();
		d.showNoAd();
		show(d);

		game.gameData.data.putBoolean("adfree",true);
		game.gameData.markDirty();
		game.gameData.save();
		refreshScreens();
	}
	public final void refreshScreens() {
		if(menuScreen!=null)menuScreen.refresh();
		if(levelSelect!=null)levelSelect.refresh();
		if(shopDialog!=null)shopDialog.refreshAdVisibility();
	}
	public final void showShop() {
		shopDialog = new ShopDialog();
		show(shopDialog);
	}
}
