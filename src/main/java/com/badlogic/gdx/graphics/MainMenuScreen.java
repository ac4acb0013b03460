/*
 * Builds the title screen: a start button that opens level select, plus share and rate buttons.
 * The start button pulses forever and stays hidden until App.assets reports that loading is done.
 * Share and rate appear only after at least six stages are cleared, and only when the locale
 * config has the matching URL. Building the screen also shows the banner, starts music, reports a
 * visit and saves game data.
 */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;

public final class MainMenuScreen extends BaseScreen {

	Actor startButton;
	private Actor shareButton;
	private Actor rateButton;

	public MainMenuScreen() {
		ActorBuilder b = new ActorBuilder(this);
		b.withImage("res/img/level/g5.jpg").position(0, 0);

		b.withImage("res/img/com/begin_img.png").position(39, 232).autoName();
		b.withImage("res/img/com/" + game.localeConfig.getText("begin.title")).position(187, 810).autoName();

		b.withImage("res/img/com/begin_but.png").position(249, 79).autoName();
		// Hidden at first and shown by the task below, so it appears only once loading is
		// done.
		b.hide();
		startButton = b.getActor();
		b.addListener(new SoundClickListener() {
			@Override
			public void onClick(Actor actor) {
				stage.showLevelSelect();
			}
		});

		// Each cycle lasts 0.8 seconds: 0.4 seconds growing to 1.2× with sineOut, then 0.4 seconds
		// back to 1× with sineIn.
		RepeatAction beatAction = Actions.forever(Actions.sequence(
					Actions.scaleTo(1.2f, 1.2f, 0.4f, Interpolation.sineOut),
					Actions.scaleTo(1f, 1f, 0.4f, Interpolation.sineIn)
			));
		b.getActor().addAction(beatAction);

		b.withImage("res/img/com/u_share.png").position(16, 15).autoName();
		shareButton = b.getActor();
		b.enableCaptureDown();
		b.addListener(new SoundClickListener() {
			@Override
			public void onClick(Actor actor) {
				// url_share is checked again on click, so the share call runs only when the URL is
				// set.
				if (game.localeConfig.getString("url_share") != null) {
					game.moduleController.share();
				}
			}
		});

		b.withImage("res/img/com/u_good.png").position(524, 15).autoName();
		rateButton = b.getActor();
		b.enableCaptureDown();
		b.addListener(new SoundClickListener() {
			@Override
			public void onClick(Actor actor) {
				game.localeConfig.openZanUrl();
			}
		});

		// The stage rule runs first, and the URL checks below can only hide a button. For example,
		// with 8 cleared but no url_zan, rate is hidden while share shows if url_share exists.
		if (game.gameData.stagesCleared.get() >= 6) {
			shareButton.setVisible(true);
			rateButton.setVisible(true);
		} else {
			shareButton.setVisible(false);
			rateButton.setVisible(false);
		}

		if (game.localeConfig.getString("url_zan") == null) {
			rateButton.setVisible(false);
		}
		if (game.localeConfig.getString("url_share") == null) {
			shareButton.setVisible(false);
		}

		game.moduleController.ads.showBanner();

		// The start button is made visible only from this callback, once loading is reported done.
		App.assets.whenLoaded(new Runnable() {
			@Override
			public void run() {
				startButton.setVisible(true);
			}
		});

		App.sound.playMusic();
		game.localeConfig.reportVisit();
		game.gameData.save();
	}

}
