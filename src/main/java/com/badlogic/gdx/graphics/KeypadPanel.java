/*
 * A popup keypad that collects up to four digits. Tapping a digit button turns the button's actor
 * name into the digit and passes it to addDigit, which draws a matching image in the next of four
 * fixed slots and records the digit. The clear button undoes both, and the confirm button runs the
 * callback given to setOnSubmit, which can read the entry through getDigits. A GroupClickListener
 * on the panel pops it out, and refresh pops it in.
 */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;

public final class KeypadPanel extends BaseScreen implements Refreshable {
	private Runnable onSubmit;
	/**
	 * digits and digitImages grow and clear together, so index i in each refers to the same entry;
	 * the capacity of 4 matches the four slots.
	 */
	private ArrayList<Integer> digits = new ArrayList<Integer>(4);
	private ArrayList<Image> digitImages = new ArrayList<Image>(4);
	private ArrayList<IntPoint> digitSlots = new ArrayList<IntPoint>(4);
	private Group digitRow;

	public KeypadPanel() {
		// With transform on and a centered origin, any scale or rotation set on the panel pivots
		// about its middle.
		setTransform(true);
		setOrigin(Align.center);

		digitRow = new Group();
		addActor(digitRow);
		digitRow.setPosition(200, 300);

		ActorBuilder b = new ActorBuilder(digitRow);
		b.withImage("res/img/num/inputbj.png").position(-93, -112).enableTouch().autoName();
		// One listener serves all ten digit buttons and tells them apart only by actor name, so
		// each named(...) must be a plain digit string or parseInt throws.
		SoundClickListener numberClickListener = new SoundClickListener(10) {
			@Override
			public void onClick(Actor actor) {
				int num = Integer.parseInt(actor.getName());
				addDigit(num);
			}
		};

		b.withImage(digitPath(0)).position(5, -40).named("0");
		b.addListener(numberClickListener);
		b.withImage(digitPath(1)).position(5, 240).named("1");
		b.addListener(numberClickListener);
		b.withImage(digitPath(2)).position(109, 240).named("2");
		b.addListener(numberClickListener);
		b.withImage(digitPath(3)).position(214, 238).named("3");
		b.addListener(numberClickListener);
		b.withImage(digitPath(4)).position(6, 144).named("4");
		b.addListener(numberClickListener);
		b.withImage(digitPath(5)).position(109, 145).named("5");
		b.addListener(numberClickListener);
		b.withImage(digitPath(6)).position(215, 145).named("6");
		b.addListener(numberClickListener);
		b.withImage(digitPath(7)).position(6, 51).named("7");
		b.addListener(numberClickListener);
		b.withImage(digitPath(8)).position(110, 52).named("8");
		b.addListener(numberClickListener);
		b.withImage(digitPath(9)).position(215, 55).named("9");
		b.addListener(numberClickListener);

		b.withImage("res/img/num/qd.png").position(215, -41).autoName();
		b.addListener(new SoundClickListener(20) {
			@Override
			public void onClick(Actor actor) {
				submit();
			}
		});

		b.withImage("res/img/num/c.png").position(109, -43).autoName();
		b.addListener(new SoundClickListener(20) {
			@Override
			public void onClick(Actor actor) {
				clearDigits();
			}
		});

		b.withImage("res/img/num/box4.png").position(-6, 348).autoName();
		// These are slot centers in digitRow coordinates, from left to right, and the number of
		// digits already entered picks the slot.
		digitSlots.add(new IntPoint(36, 391));
		digitSlots.add(new IntPoint(118, 391));
		digitSlots.add(new IntPoint(194, 391));
		digitSlots.add(new IntPoint(276, 391));

		addListener(new GroupClickListener(this) {
			@Override
			protected void onGroupClick() {
				App.popOut(KeypadPanel.this);
			}
		});
	}

	private static String digitPath(int digit) {
		// For example, digit 7 gives "res/img/num/b (7).png".
		return String.format("res/img/num/b (%d).png", digit);
	}

	/**
	 * Each image is removed from digitRow before the lists are cleared, so the entered digits
	 * leave the screen as well as the data.
	 */
	public void clearDigits() {
		for (Image di : digitImages) {
			di.remove();
		}
		digitImages.clear();
		digits.clear();
	}

	public void addDigit(int num) {
		// Once four digits are entered, further taps are ignored. With two digits entered, the
		// next one goes to slot 2, centered at (194, 391).
		if (digits.size() < 4) {
			String path = String.format("res/img/num/w (%d).png", num);
			Image image = App.actors.createImage(path);
			digitRow.addActor(image);
			IntPoint slot = digitSlots.get(digits.size());
			// Align.center places the image's center on the slot point, so digit images of
			// different widths line up.
			image.setPosition(slot.x, slot.y, Align.center);
			digitImages.add(image);
			digits.add(num);
		}
	}

	public void setOnSubmit(Runnable onSubmit) {
		this.onSubmit = onSubmit;
	}

	public void submit() {
		// If no callback has been set, the confirm button does nothing.
		if (onSubmit != null) {
			onSubmit.run();
		}
	}

	public String getDigits() {
		// Digits join in entry order with leading zeros kept, so 0 then 7 gives "07"; with no
		// entry the result is an empty string.
		String result = "";
		for (Integer di : digits) {
			result += di;
		}
		return result;
	}

	@Override
	public void refresh() {
		App.popIn(this);
	}
}
