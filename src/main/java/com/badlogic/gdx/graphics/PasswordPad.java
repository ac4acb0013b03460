/*
 * Builds a keypad panel that collects up to six digits. The constructor lays out the background,
 * clear and submit keys, an entry box, and digit keys 1-9 in a 3x3 grid with 0 below. Each digit
 * key is named by its digit, and one shared listener parses that name into addDigit. addDigit
 * shows the digit in the box and reshuffles all ten keys. clearEntries removes what was shown, and
 * submit runs the callback, which reads getCode().
 */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;
import java.util.Collections;

final class PasswordPad extends BaseScreen implements Refreshable {
	/**
	 * entered and enteredImages stay in step, so the same index holds a digit and its shown image.
	 */
	private ArrayList<Integer>	entered			= new ArrayList<Integer>(6);
	private ArrayList<Image>	enteredImages	= new ArrayList<Image>(6);
	private ArrayList<Image>	keyImages		= new ArrayList<Image>(10);
	private SoundClickListener	digitListener;
	private Runnable			onSubmit;
	private ActorBuilder		keypadBuilder;
	private int					baseX, baseY, rowGap, colGap;

	public PasswordPad(Level15 owner) {
		// Keys are told apart only by their actor name, so every digit key must be named by its
		// digit string.
		digitListener = new SoundClickListener(10) {
			@Override
			public final void onClick(Actor target) {
				int digit = Integer.parseInt(target.getName());
				addDigit(digit);
			}
		};
		setTransform(true);

		keypadBuilder = new ActorBuilder(this);
		keypadBuilder.withImage("res/img/num/inputbj.png").enableTouch().autoName();
		// The pad takes the background's size, so the center origin makes refresh scale it around
		// its middle.
		setSize(keypadBuilder.getActor().getWidth(), keypadBuilder.getActor().getHeight());
		setOrigin(Align.center);

		// A key's center is (125 + 125*col, 422 - 103*row). Row 3 sits at 422 - 309 = 113 and
		// holds 0 at x 125, clear at 250 and submit at 375.
		baseX = 125;
		baseY = 422;
		rowGap = 103;
		colGap = 125;

		// Clear button
		keypadBuilder.withImage("res/img/num/c.png").centerAt(baseX + colGap, baseY - rowGap * 3).autoName();
		keypadBuilder.addListener(new SoundClickListener(20) {
			@Override
			public final void onClick(Actor target) {
				clearEntries();
			}
		});

		// Submit button
		keypadBuilder.withImage("res/img/num/qd.png").centerAt(baseX + colGap * 2, baseY - rowGap * 3).autoName();
		keypadBuilder.addListener(new SoundClickListener(20) {
			@Override
			public final void onClick(Actor target) {
				submit();
			}
		});

		// The entry box
		keypadBuilder.withImage("res/img/num/box6.png").scale(0.7f).position(84, 491).autoName();
		buildKeypad(keypadBuilder);
	}

	private void buildKeypad(ActorBuilder builder) {
		// digits
		for (int digit = 1, row = 0; row < 3; ++row) {
			for (int col = 0; col < 3; ++col, ++digit) {
				builder.withImage(digitPath(digit))//
						.centerAt(baseX + colGap * col, baseY - rowGap * row)//
						.named("" + digit);
				keyImages.add((Image) builder.getActor());
				builder.addListener(digitListener);
			}
		}
		// zero
		builder.withImage(digitPath(0)).centerAt(baseX, baseY - rowGap * 3).named("0");
		keyImages.add((Image) builder.getActor());
		builder.addListener(digitListener);
	}

	private static String digitPath(int digit) {
		return String.format("res/img/num/b (%d).png", digit);
	}

	/**
	 * Both lists are cleared together to keep them in step.
	 */
	public final void clearEntries() {
		for (Image img : enteredImages) {
			img.remove();
		}
		enteredImages.clear();
		entered.clear();
	}

	public final void addDigit(int digit) {
		// Digits after the sixth are ignored, and the keys are not reshuffled.
		if (entered.size() < 6) {
			String imgPath = String.format("res/img/num/w (%d).png", digit);
			Image img = App.actors.createImage(imgPath);
			addActor(img);
			ActorHelper.scaleSize(img, 0.7f);
			// Digit n (0-based) is centered at x = 113 + 57n, so the first is at 113 and the sixth
			// at 398, all at y 522.
			img.setPosition(113 + entered.size() * 57, 522, Align.center);

			enteredImages.add(img);
			entered.add(digit);

			// rebuild the keypad in shuffled order
			ActorBuilder builder = keypadBuilder;
			for (Image button : keyImages) {
				button.remove();
			}
			keyImages.clear();

			ArrayList<Integer> numbers = new ArrayList<Integer>(10);
			for (int n = 0; n < 10; ++n) {
				numbers.add(n);
			}
			Collections.shuffle(numbers);

			// digits
			for (int row = 0; row < 3; ++row) {
				for (int col = 0; col < 3; ++col) {
					// Taking from the front uses up the shuffled order. Nine numbers fill the grid
					// and the tenth goes to the zero slot.
					Integer number = numbers.remove(0);
					builder.withImage(digitPath(number))//
							.centerAt(baseX + colGap * col, baseY - rowGap * row)//
							.named("" + number);
					keyImages.add((Image) builder.getActor());
					builder.addListener(digitListener);
				}
			}
			// last key, in the zero slot
			Integer number = numbers.remove(0);
			builder.withImage(digitPath(number)).centerAt(baseX, baseY - rowGap * 3).named("" + number);
			keyImages.add((Image) builder.getActor());
			builder.addListener(digitListener);
		}
	}

	public final void setOnSubmit(Runnable onSubmit) {
		this.onSubmit = onSubmit;
	}

	public final void submit() {
		// With no callback set, submit does nothing.
		if (onSubmit != null) {
			onSubmit.run();
		}
	}

	public final String getCode() {
		String code = "";
		for (Integer digit : entered) {
			// Digits are joined in entry order, so an empty entry gives "" and leading zeros are
			// kept.
			code = code + digit;
		}
		return code;
	}

	@Override
	public final void refresh() {
		// Scales the pad to 0.8 over half a second with a swing-out ease, around its center
		// origin.
		addAction(Actions.scaleTo(0.8f, 0.8f, 0.5f, Interpolation.swingOut));
	}
}
