package com.badlogic.gdx.graphics;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Align;

/**
 * Popup panel with two layouts, a no-ad notice or a reward notice, each dismissed by its OK image.
 */
public final class ch extends p implements dy {
	/**
	 * Transform and centered origin let the panel scale about its middle.
	 */
	public ch() {
		setTransform(true);
		setOrigin(Align.center);
	}

	/**
	 * Builds the no-ad layout onto this panel; calling it twice adds a second set of actors on
	 * top.
	 */
	public void showNoAd() {
		dh b = new dh(this);

		b.withImage("res/img/com/tip_bg_xiao.png").position(72, 381).autoName();
		b.withImage("res/img/com/ok.png").position(212, 254);
		// The listener attaches to the OK image, the last actor added.
		b.enableCaptureUp();
		b.addListener(new h() {
			@Override
			public void onClick(Actor actor) {
				ch.this.close();
			}
		});

		b.withLabel(gameData.strings.get("give_noad"), "black30").centerAt(344, 583).named("center1");
	}

	/**
	 * Shows the reward amount twice, once formatted into the localized text and once as "+reward"
	 * beside the icon.
	 */
	public void showReward(int reward) {
		dh b = new dh(this);

		b.withImage("res/img/com/tip_bg_xiao.png").position(72, 381).autoName();
		b.withImage("res/img/com/ok.png").position(212, 254).autoName();
		b.enableCaptureUp();
		b.addListener(new h() {
			@Override
			public void onClick(Actor actor) {
				ch.this.close();
			}
		});

		b.withLabel(
				String.format(gameData.strings.get("give_deng"), reward), 
				"black30").centerAt(337, 523).named("center1");

		b.withImage("res/img/com/deng1.png").position(275, 573).autoName();
		b.withLabel("+" + reward, "black30").position(338, 577).autoName();
	}
	
	/**
	 * Hides the panel, then freezes the game.
	 */
	public void close() {
		n.hidePanel(this);
		game.freeze();
	}

	@Override
	public void refresh() {
		// Touch is locked before the panel appears.
		game.lockTouch();
		n.showPanel(this);
	}
}
