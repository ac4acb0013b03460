/*
 * Runs a two-stage puzzle. Three pieces can be dragged with one PieceDragListener3, which calls
 * showFirstPhase when a piece snaps into place, swapping stateImageA for stateImageB and calling
 * failSoon. Tapping the trigger instead calls fadeInScene: a full-screen black mask fades in, then
 * showEnding swaps in stateImageC and finalImage, hides the pieces, shows the number picker and
 * fades the mask back out. The picker's confirm wins only on the value 8.
 */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import java.util.ArrayList;

public final class LevelNineScene extends ResultPanel {
	/**
	 * Holds the three draggable pieces so showEnding can hide them together.
	 */
	private ArrayList<Actor> stepImages = new ArrayList<Actor>(3);
	private TextLabel titleText;
	private Actor stateImageA;
	private Actor stateImageB;
	private Actor stateImageC;
	private Actor finalImage;
	NumberPicker dialogBox;
	Actor fadeScreen;
	private Actor endingImage;

	public LevelNineScene() {
		ActorBuilder builder = new ActorBuilder(this);

		// background
		builder.withImage("res/img/level/g4.jpg").position(0, 0);

		// question
		String content = game.localeConfig.getText("g9.q1");
		titleText = new TextLabel(content);
		builder.addActor(titleText).position(38, 810).autoName();

		// step 1
		builder.withImage("res/img/level/g9_12.png").scale(0.8f).position(139, 336).autoName();
		builder.withImage("res/img/level/g9_17.png").position(166, 956).autoName();
		builder.withImage("res/img/level/g9_8.png").scale(0.8f).position(164, 361).autoName();
		this.stateImageA = builder.getActor();

		// step 2
		builder.withImage("res/img/level/g9_10.png").position(56, 194).autoName();
		// The later state images stay hidden until showFirstPhase or showEnding makes them
		// visible.
		builder.hide();
		this.stateImageB = builder.getActor();

		// step 3
		builder.withImage("res/img/level/g9_11.png").position(56, 194).autoName();
		builder.hide();
		this.stateImageC = builder.getActor();
		
		// ending
		builder.withImage("res/img/level/g9_7.png").position(436, 945).autoName();
		// This image sits at the same spot as the one above and appears only in showEnding, drawn
		// over it.
		builder.withImage("res/img/level/g9_6.png").position(436, 945).hide().autoName();
		this.finalImage = builder.getActor();

		// pieces
		PieceDragListener3 dragListener = new PieceDragListener3(this);
		builder.withImage("res/img/level/g9_1.png").position(55, 58).autoName();
		this.stepImages.add(builder.getActor());
		builder.addListener(dragListener);

		builder.withImage("res/img/level/g9_2.png").position(460, 83).autoName();
		this.stepImages.add(builder.getActor());
		builder.addListener(dragListener);

		builder.withImage("res/img/level/g9_3.png").position(265, 69).autoName();
		this.stepImages.add(builder.getActor());
		builder.addListener(dragListener);

		// trigger
		builder.withImage("res/img/level/g9_5.png").position(455, 797).autoName();
		builder.addListener(new SoundClickListener() {
			@Override
			public void onClick(Actor target) {
				target.setTouchable(Touchable.disabled);
				fadeInScene();
			}
		});

		// number picker
		this.dialogBox = new NumberPicker();
		// The picker stays hidden until showEnding shows it and sets its confirm action.
		builder.addActor(this.dialogBox).position(258, 38).hide().autoName();

		// black mask
		this.fadeScreen = new Image(App.skins, "black");
		fadeScreen.setSize(720, 1280);
		// The mask is added after the pieces and the trigger, so it draws over them and, while
		// visible and touchable, catches their touches.
		builder.addActor(fadeScreen).hide();

		// Added after the mask at the trigger's spot, so it shows above the black mask during the
		// fade.
		builder.withImage("res/img/level/g9_4.png").position(455, 797).hide().autoName();
		this.endingImage = builder.getActor();

		App.sound.playMusic("res/music/BGM_3.mp3");
	}

	public final void showFirstPhase() {
		this.stateImageA.setVisible(false);
		this.stateImageB.setVisible(true);
		this.failSoon();
	}

	public final void fadeInScene() {
		// show fade in scene
		// Alpha is zeroed before the mask is shown so the fade in starts from transparent and
		// never flashes.
		fadeScreen.getColor().a = 0.0f;
		fadeScreen.setVisible(true);
		this.endingImage.setVisible(true);
		
		// fade in, then show the ending
		SequenceAction a = Actions.sequence(Actions.fadeIn(1.0f), Actions.delay(1.0f), Actions.run(new Runnable() {
			@Override
			public void run() {
				showEnding();
				// The mask stays visible as it fades out, so it stops taking touches to let the
				// picker receive input.
				fadeScreen.setTouchable(Touchable.disabled);
			}
		}));
		// The mask goes from alpha 0 to 1 over 1s, waits 1s, then shows the ending.
		fadeScreen.addAction(a);
	}

	public final void showEnding() {
		
		this.stateImageA.setVisible(false);
		this.stateImageC.setVisible(true);
		this.finalImage.setVisible(true);
		
		// show dialog panel
		String content = game.localeConfig.getText("g9.q2");
		this.titleText.setText(content);
		this.dialogBox.setVisible(true);
		this.dialogBox.setConfirmAction(new Runnable() {
			@Override
			public void run() {
				if (dialogBox.getValue() == 8)
					showWinMessage();
				else
					showLoseMessage();
			}
		});
		// hide pieces
		for (Actor actor : this.stepImages)
			actor.setVisible(false);
		
		// fade the scene
		AlphaAction a = Actions.fadeOut(2.0f);
		// The mask then goes from opaque to transparent over 2s, revealing the ending scene.
		fadeScreen.addAction(a);
	}

}
