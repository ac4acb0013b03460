/*
 * Runs a number puzzle: two random digits are shown as images, and the player types into one of
 * two labels with a NumberPad. Tapping a label gives it the keypad focus through focusedLabel and
 * empties the other label, which NumberPad reads to decide where digits go. The confirm listener
 * reads only answerLabel and compares it with the answer computed in the constructor.
 */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public final class LevelEightScene extends ResultPanel {
	private IntPoint firstDigitPos = new IntPoint(208, 773);
	private IntPoint secondDigitPos = new IntPoint(288, 769);
	private int firstNumber;
	private int secondNumber;
	int answer;
	Label firstLabel;
	Label focusedLabel;
	Label answerLabel;

	public LevelEightScene() {
		isReady = true;
		// nextInt(4) gives 0 to 3, so firstNumber is 6 to 9, and secondNumber is 4 to 6.
		firstNumber = game.random.nextInt(4) + 6;
		secondNumber = game.random.nextInt(3) + 4;
		// For example, 7 and 5 give 7*6 + 2 + 5*11 + 1 = 42 + 2 + 55 + 1 = 100, which takes three
		// digits and fits the keypad's four-character limit.
		answer = firstNumber * 6 + 2 + secondNumber * 11 + 1;

		ActorBuilder builder = new ActorBuilder(this);

		// background
		builder.withImage("res/img/level/g5.jpg").position(0, 0);

		builder.withImage("res/img/level/g8.png").position(4, -108);

		// question
		String content = game.localeConfig.getText("g8.q1");
		builder.addActor(new TextLabel(content)).position(167, 1092).autoName();

		// first number
		builder.withImage(String.format("res/img/num/w (%d).png", firstNumber)).centerAt(firstDigitPos.x, firstDigitPos.y).autoName()
				.named("center1");

		// second number
		builder.withImage(String.format("res/img/num/w (%d).png", secondNumber)).centerAt(secondDigitPos.x, secondDigitPos.y)
				.named("center2");

		builder.withImage("res/img/level/g8_2.png").position(169, 585).scale(1.2f).autoName();

		builder.withImage("res/img/level/g8_2.png").position(494, 741).autoName();

		builder.withImage("res/img/level/g8 (1).png").position(488, 334).autoName();

		// confirm
		builder.enableCaptureDown();
		builder.addListener(new SoundClickListener() {
			@Override
			public void onClick(Actor target) {
				// The comparison is on text, so an empty label or one with a leading zero such as
				// "0100" is judged wrong.
				String s = answerLabel.getText().toString();
				if (("" + answer).equals(s))
					showWinMessage();
				else
					showLoseMessage();
			}
		});

		NumberPad numberPad = new NumberPad(this);
		builder.addActor(numberPad).position(120, 200);

		builder.withLabel("90", "black30").position(229, 598).autoName();
		firstLabel = (Label) builder.getActor();
		// The keypad starts out typing into the first label until the player taps a different
		// label.
		focusedLabel = firstLabel;
		builder.addListener(new DelayedClickListener() {
			@Override
			public void onClick(Actor actor) {
				focusedLabel = firstLabel;
				answerLabel.setText("");
			}
		});

		builder.withLabel("90", "black30").position(540, 749).autoName();
		answerLabel = (Label) builder.getActor();
		builder.addListener(new DelayedClickListener() {
			@Override
			public void onClick(Actor actor) {
				focusedLabel = answerLabel;
				firstLabel.setText("");
			}
		});

		// Both labels are emptied after they are built, so the first keypad press starts from
		// nothing.
		firstLabel.setText("");
		answerLabel.setText("");

		App.sound.playMusic("res/music/BGM_3.mp3");
	}

}
