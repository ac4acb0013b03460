package com.badlogic.gdx.graphics;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

/**
 * Result panel for a win or a defeat.
 */
public final class ck extends p implements dy {
	public ck() {
	}

	public void showDefeat() {
		// Defeat is logged with the level id before the panel is built.
		gameData.platform.analytics.logEvent("s_gn", gameData.progress.levelId.get());

		dh b = new dh(this);

		b.withImage("res/img/com/res_fail.png").position(139, 314).autoName();

		b.withImage("res/img/com/but_home.png").position(162, 222).autoName();
		b.enableCaptureDown();
		b.addListener(new h() {
			@Override
			public void onClick(Actor actor) {
				game.goHome();
			}
		});
		b.withImage("res/img/com/but_reset.png").position(399, 219).autoName();
		b.enableCaptureDown();
		b.addListener(new h() {
			@Override
			public void onClick(Actor actor) {
				game.restart();
			}
		});
		
		// Ad hook runs before the defeat music starts.
		this.gameData.platform.ads.onDefeat();

		n.sounds.playMusic("res/music/game_defeat.mp3");
	}

	private Actor shareButton;
	private Actor rateButton;
	/**
	 * Read when the panel is constructed; the next button advances from this value, not from the
	 * stage at click time.
	 */
	int level = gameData.progress.stage.get();

	public void showWin() {
		gameData.platform.analytics.logEvent("s_gy", gameData.progress.levelId.get());

		r progress = gameData.progress;
		// Best stage only rises; it is saved only when it changes.
		if (progress.stage.get() > progress.bestStage.get()) {
			progress.bestStage.set(progress.stage.get());
			progress.save();
		}

		this.gameData.platform.ads.onWin();

		dh b = new dh(this);

		b.withImage("res/img/com/res_win.png").position(177, 360).autoName();

		b.withImage("res/img/com/but_home.png").position(149, 276).autoName();
		b.enableCaptureDown();
		b.addListener(new h() {
			@Override
			public void onClick(Actor actor) {
				game.goHome();
			}
		});
		b.withImage("res/img/com/but_reset.png").position(283, 276).autoName();
		b.enableCaptureDown();
		b.addListener(new h() {
			@Override
			public void onClick(Actor actor) {
				game.restart();
			}
		});
		b.withImage("res/img/com/but_next.png").position(417, 272).autoName();
		b.enableCaptureDown();
		b.addListener(new h() {
			@Override
			public void onClick(Actor actor) {
				int newLevel = level + 1;
				// Past stage 30 a message is shown instead and the stage is left unchanged.
				if (newLevel > 30) {
					game.showMessage("恭喜！您已经通关了！");
				} else {
					gameData.progress.stage.set(newLevel);
					// The level id is derived from the new stage, so the stage and the id stay in
					// step.
					int newLevelId = gameData.progress.levelIdFor(newLevel);
					gameData.progress.levelId.set(newLevelId);
					
					game.restart();
				}
			}
		});
		
		b.withImage("res/img/com/renwuda.png");
		Actor titleBg = b.getActor();
		b.withLabel("脑袋爆炸了吧！哈哈！", "black30").centerAt(335, 186).named("center1");
		Label titleLabel = (Label) b.getActor();
		String key = "g" + gameData.progress.levelId.get() + ".end";

		// Placeholder text is replaced by the per-level ending string, e.g. "g12.end".
		titleLabel.setText(gameData.strings.get(key));
		
		// The title background is widened to the text plus 80 when the text is wider, then
		// recentered on the label point (335, 186).
		if (titleLabel.getPrefWidth() > titleBg.getWidth())
			titleBg.setWidth(titleLabel.getPrefWidth() + 80);
		titleBg.setPosition(335, 186, Align.center);
		
		b.withImage("res/img/com/u_share.png").position(26, 15).autoName();
		shareButton = b.getActor();
		b.enableCaptureDown();
		b.addListener(new h() {
			@Override
			public void onClick(Actor actor) {
				String url = gameData.strings.getString("url_share");
				if (url != null)
					gameData.platform.share();
			}
		});
		b.withImage("res/img/com/u_good.png").position(517, 11).autoName();
		rateButton = b.getActor();
		b.enableCaptureDown();
		b.addListener(new h() {
			@Override
			public void onClick(Actor actor) {
				gameData.strings.openZanUrl();
			}
		});
		
		// Share and rate show only once the best stage reaches 6.
		if (progress.bestStage.get() >= 6) {
			shareButton.setVisible(true);
			rateButton.setVisible(true);
		} else {
			shareButton.setVisible(false);
			rateButton.setVisible(false);
		}
		
		// A missing URL hides its button even past stage 6.
		if (gameData.strings.getString("url_zan") == null)
			rateButton.setVisible(false);
		if (gameData.strings.getString("url_share") == null)
			shareButton.setVisible(false);
		
		gameData.platform.ads.onWinFinished();

		n.sounds.playMusic("res/music/game_win.mp3");
	}

	@Override
	public void refresh() {
		game.lockTouch();
	}
}
