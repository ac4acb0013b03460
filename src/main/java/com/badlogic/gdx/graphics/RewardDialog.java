/*
 * A message dialog filled by one of two methods: showNoAd for the no-ad message, or showReward for
 * a reward with its count. Both add an OK button that closes the dialog on release. refresh shows
 * the mask and pops the dialog in, and close reverses both steps.
 */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Align;

public final class RewardDialog extends Panel implements Refreshable {
	public RewardDialog() {
		setTransform(true);
		setOrigin(Align.center);
	}

	public void showNoAd() {
		ActorBuilder b = new ActorBuilder(this);

		b.withImage("res/img/com/tip_bg_xiao.png").position(72, 381).autoName();
		b.withImage("res/img/com/ok.png").position(212, 254);
		// These OK buttons react on touch up, while the other dialogs enable capture on touch
		// down.
		b.enableCaptureUp();
		b.addListener(new SoundClickListener() {
			@Override
			public void onClick(Actor actor) {
				RewardDialog.this.close();
			}
		});

		b.withLabel(game.localeConfig.getText("give_noad"), "black30").centerAt(344, 583).named("center1");
	}

	public void showReward(int reward) {
		ActorBuilder b = new ActorBuilder(this);

		b.withImage("res/img/com/tip_bg_xiao.png").position(72, 381).autoName();
		b.withImage("res/img/com/ok.png").position(212, 254).autoName();
		b.enableCaptureUp();
		b.addListener(new SoundClickListener() {
			@Override
			public void onClick(Actor actor) {
				RewardDialog.this.close();
			}
		});

		// give_deng is a format pattern that takes reward as its argument. For a reward of 3, the
		// small label beside the icon reads +3.
		b.withLabel(
				String.format(game.localeConfig.getText("give_deng"), reward), 
				"black30").centerAt(337, 523).named("center1");

		b.withImage("res/img/com/deng1.png").position(275, 573).autoName();
		b.withLabel("+" + reward, "black30").position(338, 577).autoName();
	}
	
	public void close() {
		App.popOut(this);
		stage.hideMask();
	}

	@Override
	public void refresh() {
		stage.showMask();
		App.popIn(this);
	}
}
