package com.badlogic.gdx.graphics;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.forever;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;

/**
 * Help dialog with two hints and a skip, paid once with 1, 2 and 3 lamps. The flags live on the
 * screen, so what was paid for stays unlocked if the dialog is reopened.
 */
public final class HelpDialog extends Panel implements Refreshable {
	/**
	 * Shows the lamp count, set in refreshState.
	 */
	private Label tipCountLabel;
	Label tipTextLabel;
	ResultPanel screen; /* Reference back to the game screen. */

	/* All UI actors of a tip. */
	ArrayList<Actor> tipIcons1;
	ArrayList<Actor> tipIcons2;
	ArrayList<Actor> tipIcons3;
	private Actor videoButton;
	private Actor videoTip;

	public HelpDialog(ResultPanel screen) {
		// Transform is on so the group's own scale and rotation apply when drawing; without it
		// they are ignored.
		setTransform(true);
		// Scaling then grows and shrinks the dialog from its middle.
		setOrigin(Align.center);

		this.screen = screen;

		ActorBuilder b = new ActorBuilder(this);
		b.withImage("res/img/com/tip_bg_da.png").center();

		b.withImage("res/img/com/but_close.png").position(477, 740);
		b.enableCaptureDown();
		b.addListener(new SoundClickListener() {
			@Override
			public void onClick(Actor actor) {
				HelpDialog.this.close();
			}
		});
		
		b.withImage("res/img/com/yel_bar.png").position(161, 473).autoName();

		b.withImage("res/img/com/deng1.png").position(134, 660).autoName();
		b.withLabel("x10", "black30").position(185, 661).autoName();
		// The last actor added is the count label; it is replaced with the real count in
		// refreshState.
		tipCountLabel = (Label) b.getActor();
		tipCountLabel.setAlignment(Align.left);

		b.withImage("res/img/com/but_wen1.png").position(123, 564).autoName();
		b.enableCaptureDown();
		b.addListener(new DelayedClickListener() {
			@Override
			public void onClick(Actor actor) {
				// Spends a lamp only the first time; after that a click just shows the tip text
				// again at no cost.
				if (!screen.tip1Unlocked) {
					// Exactly one lamp is enough and leaves zero.
					if (game.gameData.lamps.get() >= 1) {
						game.gameData.lamps.add(-1);
						// Saved at once so the spent lamp is not lost if the game quits.
						game.gameData.markDirty(); game.gameData.save();
						screen.tip1Unlocked = true;
						refreshState();
						App.sound.playSound("res/sound/tip_use.mp3");
						game.moduleController.stats.track("s_ut1",
								game.gameData.levelId.get());
					} else {
						String msg = game.localeConfig.getText("help.notip");
						// Out of lamps: a message is shown and the flag stays false, so the tip
						// below is skipped.
						stage.showToast(msg);
					}
				}

				// Checked again after the payment, so the paying click also shows the text.
				if (screen.tip1Unlocked) {
					/* Update tip text. */
					String key = "g" + game.gameData.levelId.get() + ".tip1";
					// For example, level id 12 gives the key "g12.tip1".
					String text = game.localeConfig.getText(key);

					tipTextLabel.setText(text);

					for (Actor icon : tipIcons1)
						icon.setVisible(false);
				}
			}
		});
		
		String tip1 = game.localeConfig.getText("help.tip1");
		String tip2 = game.localeConfig.getText("help.tip2");
		String next = game.localeConfig.getText("help.next");
		b.withLabel(tip1, "black20").centerAt(179, 553)
				.named("center1");
		b.withImage("res/img/com/but_wen2.png").position(257, 564).autoName();
		b.enableCaptureDown();
		b.addListener(new DelayedClickListener() {
			@Override
			public void onClick(Actor actor) {
				// Same spend-once rule as the first hint, for two lamps and flag tip2Unlocked.
				if (!screen.tip2Unlocked) {
					// With one lamp this shows the message and nothing is spent.
					if (game.gameData.lamps.get() >= 2) {
						game.gameData.lamps.add(-2);
						game.gameData.markDirty(); game.gameData.save();
						screen.tip2Unlocked = true;
						refreshState();
						App.sound.playSound("res/sound/tip_use.mp3");
						game.moduleController.stats.track("s_ut2",
								game.gameData.levelId.get());
					} else {
						String msg = game.localeConfig.getText("help.notip");
						stage.showToast(msg);
					}
				}

				if (screen.tip2Unlocked) {
					/* Update tip text. */
					String key = "g" + game.gameData.levelId.get() + ".tip2";
					// For example, level id 12 gives the key "g12.tip2".
					String text = game.localeConfig.getText(key);

					tipTextLabel.setText(text);

					for (Actor icon : tipIcons2)
						icon.setVisible(false);
				}
			}

		});
		b.withLabel(tip2, "black20").centerAt(312, 553)
				.named("center2");
		b.withImage("res/img/com/but_guoguan.png").position(388, 564).autoName();
		b.enableCaptureDown();
		b.addListener(new DelayedClickListener() {
			@Override
			public void onClick(Actor actor) {
				// The skip costs three lamps; once unlocked it wins the level instead of showing
				// text.
				if (!screen.skipUnlocked) {
					if (game.gameData.lamps.get() >= 3) {
						game.gameData.lamps.add(-3);
						game.gameData.markDirty(); game.gameData.save();
						screen.skipUnlocked = true;
						refreshState();
						App.sound.playSound("res/sound/tip_use.mp3");
						game.moduleController.stats.track("s_un",
								game.gameData.levelId.get());
					} else {
						String msg = game.localeConfig.getText("help.notip");
						stage.showToast(msg);
					}
				}

				if (screen.skipUnlocked) {
					// On the paying click this sound plays a second time, after the one above.
					App.sound.playSound("res/sound/tip_use.mp3");

					for (Actor icon : tipIcons3)
						icon.setVisible(false);
					
					// The dialog is closed before winSoon so the win flow starts with the screen
					// resumed.
					close();
					screen.winSoon();
				}

			}

		});
		b.withLabel(next, "black20")
				.centerAt(447, 553).named("center3");

		b.withImage("res/img/com/but_add.png").position(376, 645).autoName();
		b.enableCaptureDown();
		b.addListener(new SoundClickListener() {
			@Override
			public void onClick(Actor actor) {
				stage.showShop();
			}
		});
		
		// hide acts on the last actor added, the add button.
		if (game.localeConfig.getBoolean("no_shop"))
			b.hide();
		
		

		// Small icon groups, one per hint, hidden once that hint is used; sizes match the counts
		// added below (1, 2, 3).
		tipIcons1 = new ArrayList<Actor>(1);
		tipIcons2 = new ArrayList<Actor>(2);
		tipIcons3 = new ArrayList<Actor>(3);

		b.withImage("res/img/com/deng1.png").position(151, 474)
				.autoName();
		// Scaled to half around the default bottom-left origin, so the icon shrinks toward its
		// position point.
		b.getActor().setScale(0.5f);
		tipIcons1.add(b.getActor());

		b.withImage("res/img/com/deng1.png").position(272, 474)
				.autoName();
		b.getActor().setScale(0.5f);
		tipIcons2.add(b.getActor());
		b.withImage("res/img/com/deng1.png").position(311, 474)
				.autoName();
		b.getActor().setScale(0.5f);
		tipIcons2.add(b.getActor());
		
		b.withImage("res/img/com/deng1.png").position(390, 474)
				.autoName();
		b.getActor().setScale(0.5f);
		tipIcons3.add(b.getActor());
		b.withImage("res/img/com/deng1.png").position(420, 474)
				.autoName();
		b.getActor().setScale(0.5f);
		tipIcons3.add(b.getActor());
		b.withImage("res/img/com/deng1.png").position(450, 474)
				.autoName();
		b.getActor().setScale(0.5f);
		tipIcons3.add(b.getActor());
		
		
		b.withLabel("", "black30")
				.centerAt(308, 429).named("center_1");
		// Tip text label starts empty and is filled by the hint clicks.
		tipTextLabel = (Label) b.getActor();
		tipTextLabel.setText("");


		
		// Video button; its click only calls the reward hook.
		b.withImage("res/img/com/but_video2.png").position(270, 205).autoName();
		b.enableCaptureDown();
		b.addListener(new SoundClickListener() {
			@Override
			public void onClick(Actor actor) {
				game.moduleController.ads.onReward();
			}
		});
		
		// Kept so refreshState can hide it when no ad is ready.
		videoButton = b.getActor();
		// Pulses the video button between 1.2 and 1 scale, 0.5 s each way.
		videoButton.addAction(forever(sequence(
				scaleTo(1.2f, 1.2f, 0.5f),
				scaleTo(1, 1, 0.5f))));
		
		// This tip under the video button shares its visibility.
		b.withColoredLabel(game.localeConfig.getText("help.video"), "white30", Color.valueOf("c2f56a"));
		
		b.centerAt(336, 170).named("center_tip");
		videoTip = b.getActor();

		// Runs after all the actors exist, since refreshState touches the count label, video actors
		// and icon lists.
		refreshState();
	}

	/**
	 * Touch is turned off first so no further click reaches the dialog while it leaves; the screen
	 * is resumed last.
	 */
	public void close() {
		// Close this ui, freeze screen.
		this.setTouchable(Touchable.disabled);
		App.popOut(this);

		stage.hideMask();

		// The screen is resumed only when one was given.
		if (screen != null)
			screen.resume();
	}

	/**
	 * Syncs count, video availability and used-hint icons with the current state; safe to call
	 * repeatedly.
	 */
	public void refreshState() {
		// For example, 7 lamps shows "x7".
		this.tipCountLabel.setText("x" + game.gameData.lamps.get());
		// adReady is read only when this runs; a later change is seen only at the next call.
		this.videoButton.setVisible(game.moduleController.ads.adReady);
		this.videoTip.setVisible(game.moduleController.ads.adReady);

		// Because the flags live on the screen, hints already paid for keep their icons hidden
		// when the dialog is reopened.
		if (screen.tip1Unlocked) {
			for (Actor a : tipIcons1)
				a.setVisible(false);
		}

		if (screen.tip2Unlocked) {
			for (Actor a : tipIcons2)
				a.setVisible(false);
		}
		
		if (screen.skipUnlocked) {
			for (Actor a : tipIcons3)
				a.setVisible(false);
		}
	}

	@Override
	public void refresh() {
		stage.showMask();
		// The mask is shown before the dialog pops in.
		App.popIn(this);
	}
}
