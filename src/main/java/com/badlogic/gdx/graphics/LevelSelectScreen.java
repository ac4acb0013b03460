/*
 * Builds the level select screen: background, sound toggle, lamp counter, shop and back buttons, a
 * reward video button, and a five-page pager of thirty level tiles. Levels up to one past
 * stagesCleared show their thumbnail, and a click stores the stage number and its level id in
 * gameData before opening the menu. Later levels show a cover whose click only shows a tip toast.
 * The pager opens on the page of the next level, and refresh updates the lamp count and whether
 * the video button is visible.
 */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

public final class LevelSelectScreen extends BaseScreen {

	private Label lampLabel;
	private Actor videoButton;

	public LevelSelectScreen() {
		ActorBuilder b = new ActorBuilder(this);
		b.withImage("res/img/level/g5.jpg").position(0, 0);

		SwitchImageButton soundToggle = new SoundToggleButton();
		// The toggle starts in step with the current sound setting.
		soundToggle.setFrontShown(App.sound.isEnabled());
		b.addActor(soundToggle).
				position(538, 18).autoName();

		b.withImage("res/img/com/deng1.png").position(38, 1044).autoName();
		b.withLabel("x10", "black30").position(97, 1048).autoName();
		// The placeholder "x10" is overwritten by refresh at the end of the constructor.
		lampLabel = (Label) b.getActor();
		lampLabel.setAlignment(Align.left);

		b.withImage("res/img/com/but_add.png").position(535, 1033).autoName();
		b.enableCaptureDown();
		b.addListener(new SoundClickListener() {
			@Override
			public void onClick(Actor actor) {
				stage.showShop();
			}
		});
		// When the locale sets no_shop, the shop button is still built and wired but hidden.
		if (game.localeConfig.getBoolean("no_shop")) {
			b.hide();
		}

		b.withImage("res/img/com/but_back.png").position(22, 24).autoName();
		b.enableCaptureDown();
		b.addListener(new SoundClickListener() {
			@Override
			public void onClick(Actor actor) {
				stage.showMainMenu();
			}
		});

		String text = game.localeConfig.getText("choice_free");
		LabeledButton lb = new LabeledButton("res/img/com/but_video2.png", text, "black20");
		lb.setIcon(75, 75, "res/img/com/red.png");
		lb.setOffset(-63);
		b.addActor(lb)
		 .position(520, 898).autoName();
		// The button is kept so refresh can hide it while no ad is ready.
		videoButton = b.getActor();
		b.addListener(new SoundClickListener() {
			@Override
			public void onClick(Actor actor) {
				game.moduleController.ads.onReward();
			}
		});

		PagedGroup pages = new PagedGroup();
        pages.setName("left-s");
        addActor(pages);
        pages.setSize(392, 495);
        pages.setPosition(127, 300);

		Image tipBg = App.actors.createImage("res/img/com/tip_bg_da.png");
		tipBg.setScale(2);
		pages.addActor(tipBg);
		// toBack sets z-index 0, so this image is drawn first among the pager's children.
		tipBg.toBack();

        int levelNumber = 1;
        int levelsCompleted = game.gameData.stagesCleared.get();
		// One listener serves every unlocked tile and reads the level number from the actor name.
		// Only unlocked tiles are given a name.
		DelayedClickListener levelListener = new DelayedClickListener() {
			@Override
			public void onClick(Actor actor) {
				App.sound.playSound("res/sound/button_sound.mp3");
				int number = Integer.parseInt(actor.getName());
				game.gameData.currentStage.set(number);
				int levelId = game.gameData.getLevel(number);
				game.gameData.levelId.set(levelId);
				stage.showMenu();
			}
		};

		// Locked covers get no name and share this listener, so they never reach the level-loading
		// path.
		DelayedClickListener tipListener = new DelayedClickListener() {
			@Override
			public void onClick(Actor actor) {
				App.sound.playSound("res/sound/button_sound.mp3");
				String tip = game.localeConfig.getText("choice_tip");
				stage.showToast(tip);
			}
		};

        for (int p = 0; p < 5; ++p) {
            Group pageGroup = new Group();
            pages.addPage(pageGroup);

            int size = 6;
            // The counter stops at 30, and 5 pages × 6 tiles gives exactly 30, so each page is
            // full.
            for (int i = 0; i < size && levelNumber <= 30; ++i, ++levelNumber) {
                int levelId = game.gameData.getLevel(levelNumber);
                // Tiles sit in a grid of 2 columns by 3 rows. For example, i = 3 gives x = 1 and y
                // = 1, so the tile is at (208, 165).
                int x = i % 2;
                int y = i / 2;
                // Only the level right after the cleared count is unlocked: with 4 cleared, levels
                // 1 to 5 are playable and 6 onward are covered.
                if (levelNumber > levelsCompleted + 1) {
                    Image image = App.actors.createImage("res/img/com/guan_cover.png");
                    image.setSize(165, 140);
                    image.setPosition(28 + x * 180, 315 - y * 150);
                    pageGroup.addActor(image);
                    image.setTouchable(Touchable.enabled);
                    image.addListener(tipListener);
                } else {
                    String imagePath = String.format("res/img/guan/s%d.png", levelId);
                    Image image = App.actors.createImage(imagePath);
                    image.setName(String.valueOf(levelNumber));
                    image.setSize(165, 140);
                    image.setPosition(28 + x * 180, 315 - y * 150);
                    pageGroup.addActor(image);
                    image.setTouchable(Touchable.enabled);
                    image.addListener(levelListener);
                }

                Label label = App.actors.createLabel(String.valueOf(levelNumber), "black40");
                pageGroup.addActor(label);
                // The number sits at the tile's bottom-right, 145 right and 5 up from the tile's
                // corner, and it is drawn above the tile because it is added later.
                label.setPosition(28 + x * 180 + 145, 315 - y * 150 + 5, Align.bottomRight);
            }
        }

        // Page index = cleared / 6. With 7 cleared the next level is 8, which is on page 1. With
        // 30 cleared the quotient is 5, past the last page index of 4, so it steps back one.
        int currentPage = levelsCompleted / 6;
        if (levelsCompleted >= 30) {
            --currentPage;
        }
        pages.setPage(currentPage); //page holding the next uncompleted level

		// This image is added after the pager, so it is drawn over it.
		b.withImage("res/img/com/choicebg.png").position(89, 88).autoName();

		game.moduleController.ads.showBanner();
		App.sound.playMusic("res/music/BGM_3.mp3");
		refresh();
	}

	/**
	 * Called from the constructor and again whenever lamps or video availability may have changed.
	 */
	public final void refresh() {
		// For example, 25 lamps shows "x25"; the video button is visible only while adReady is
		// true.
		lampLabel.setText("x" + game.gameData.lamps.get());
		videoButton.setVisible(game.moduleController.ads.adReady);
	}
}
