/*
 * End-of-level dialog. showDefeat or showWin fills the empty panel with result art, buttons and
 * music, and refresh shows the stage mask behind it. Both methods send the result and the level id
 * to stats and report to the ads module. A win also saves progress, adds a next button, share and
 * rate buttons and the level's closing line, and asks for a full-screen ad to be loaded.
 */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

public final class GameResultDialog extends Panel implements Refreshable {
	public GameResultDialog() {
	}

	public void showDefeat() {
		// Tags a defeat with the current level id; the win path sends s_gy instead.
		game.moduleController.stats.track("s_gn", game.gameData.levelId.get());

		ActorBuilder b = new ActorBuilder(this);

		b.withImage("res/img/com/res_fail.png").position(139, 314).autoName();

		b.withImage("res/img/com/but_home.png").position(162, 222).autoName();
		b.enableCaptureDown();
		b.addListener(new SoundClickListener() {
			@Override
			public void onClick(Actor actor) {
				stage.showLevelSelect();
			}
		});
		// Reset calls showMenu, which builds the level screen from the unchanged levelId, so the
		// same level starts over.
		b.withImage("res/img/com/but_reset.png").position(399, 219).autoName();
		b.enableCaptureDown();
		b.addListener(new SoundClickListener() {
			@Override
			public void onClick(Actor actor) {
				stage.showMenu();
			}
		});
		
		// The launcher test expects every fail_count-th defeat to show an interstitial that an
		// earlier win loaded.
		this.game.moduleController.ads.onFailTick();

		App.sound.playMusic("res/music/game_defeat.mp3");
	}

	private Actor shareButton;
	private Actor rateButton;
	/**
	 * Read once when the dialog is constructed, not when showWin runs; the next button adds one to
	 * this value.
	 */
	int stageNumber = game.gameData.currentStage.get();

	public void showWin() {
		game.moduleController.stats.track("s_gy", game.gameData.levelId.get());

		GameData2 progress = game.gameData;
		// Only a higher stage raises the record. Winning stage 5 with 4 cleared stores 5 and
		// saves; replaying stage 3 afterwards leaves it at 5 and skips the save.
		if (progress.currentStage.get() > progress.stagesCleared.get()) {
			progress.stagesCleared.set(progress.currentStage.get());
			progress.markDirty(); progress.save();
		}

		// The launcher test expects every win_count-th win to play a video unless adfree is saved.
		this.game.moduleController.ads.onWin();

		ActorBuilder b = new ActorBuilder(this);

		b.withImage("res/img/com/res_win.png").position(177, 360).autoName();

		b.withImage("res/img/com/but_home.png").position(149, 276).autoName();
		b.enableCaptureDown();
		b.addListener(new SoundClickListener() {
			@Override
			public void onClick(Actor actor) {
				stage.showLevelSelect();
			}
		});
		b.withImage("res/img/com/but_reset.png").position(283, 276).autoName();
		b.enableCaptureDown();
		b.addListener(new SoundClickListener() {
			@Override
			public void onClick(Actor actor) {
				stage.showMenu();
			}
		});
		b.withImage("res/img/com/but_next.png").position(417, 272).autoName();
		b.enableCaptureDown();
		b.addListener(new SoundClickListener() {
			@Override
			public void onClick(Actor actor) {
				int nextStage = stageNumber + 1;
				// Stage 30 is the last one: from it the button only shows a toast. Otherwise stage
				// 12 leads to 13, and levelId comes from getLevel(13).
				if (nextStage > 30) {
					stage.showToast("恭喜！您已经通关了！");
				} else {
					game.gameData.currentStage.set(nextStage);
					game.gameData.levelId.set(game.gameData.getLevel(nextStage));
					
					// showMenu builds the level screen from the new levelId, so the next level
					// opens.
					stage.showMenu();
				}
			}
		});
		
		b.withImage("res/img/com/renwuda.png");
		Actor titleBg = b.getActor();
		// The literal text is only a placeholder; it is replaced below by the level's locale text.
		b.withLabel("脑袋爆炸了吧！哈哈！", "black30").centerAt(335, 186).named("center1");
		Label titleLabel = (Label) b.getActor();
		// For level id 7 the key is g7.end.
		String key = "g" + game.gameData.levelId.get() + ".end";

		titleLabel.setText(game.localeConfig.getText(key));
		
		// The background widens only when the text overflows it, leaving 40 units spare on each
		// side. It is recentred afterwards because setWidth keeps the left edge where it was.
		if (titleLabel.getPrefWidth() > titleBg.getWidth())
			titleBg.setWidth(titleLabel.getPrefWidth() + 80);
		titleBg.setPosition(335, 186, Align.center);
		
		b.withImage("res/img/com/u_share.png").position(26, 15).autoName();
		shareButton = b.getActor();
		b.enableCaptureDown();
		b.addListener(new SoundClickListener() {
			@Override
			public void onClick(Actor actor) {
				String url = game.localeConfig.getString("url_share");
				// Share goes ahead only when url_share is configured.
				if (url != null)
					game.moduleController.share();
			}
		});
		b.withImage("res/img/com/u_good.png").position(517, 11).autoName();
		rateButton = b.getActor();
		b.enableCaptureDown();
		b.addListener(new SoundClickListener() {
			@Override
			public void onClick(Actor actor) {
				game.localeConfig.openZanUrl();
			}
		});
		
		// Share and rate appear only once six stages are cleared. The checks below then hide
		// either button whose url is missing, so both conditions must hold for a button to show.
		if (progress.stagesCleared.get() >= 6) {
			shareButton.setVisible(true);
			rateButton.setVisible(true);
		} else {
			shareButton.setVisible(false);
			rateButton.setVisible(false);
		}
		
		if (game.localeConfig.getString("url_zan") == null)
			rateButton.setVisible(false);
		if (game.localeConfig.getString("url_share") == null)
			shareButton.setVisible(false);
		
		// The launcher test expects a win to leave the interstitial loaded.
		game.moduleController.ads.loadFullAd();

		App.sound.playMusic("res/music/game_win.mp3");
	}

	@Override
	public void refresh() {
		stage.showMask();
	}
}
