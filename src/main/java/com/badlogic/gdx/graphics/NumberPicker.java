/*
 * Picks a number from 00 to 99 using separate tens and ones digits. Each minus or plus button
 * steps its digit by one, wrapping from 0 to 9 and from 9 to 0, and swaps that digit's image
 * through digitDrawable. getValue combines the two digits, and the confirm button runs the action
 * set with setConfirmAction.
 */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public final class NumberPicker extends BaseScreen {
	/**
	 * Both digits start at 0, matching the "b (0)" images placed below.
	 */
	int tens;
	int ones;
	private Runnable confirmAction;
	Image tensImage;
	Image onesImage;

	public NumberPicker() {
		setSize(100, 100);
		ActorBuilder b = new ActorBuilder(this);
		b.withImage("res/img/num/jian.png").position(1, 1).autoName();
		b.enableCaptureDown();
		b.addListener(new SoundClickListener(20) {
			@Override
			public void onClick(Actor actor) {
				tens--;
				// For example, minus on 0 wraps to 9, so a tens digit of 0 shows 9 after one tap.
				if (tens < 0) {
					tens = 9;
				}
				Drawable tensDrawable = digitDrawable(tens);
				tensImage.setDrawable(tensDrawable);
			}
		});
		b.withImage("res/img/num/b (0).png").position(-4, 86).autoName();
		// The listeners above read this field only when clicked, which is after the constructor
		// has assigned it.
		tensImage = (Image) b.getActor();

		b.withImage("res/img/num/jia.png").position(3, 176).autoName();
		b.enableCaptureDown();
		b.addListener(new SoundClickListener(20) {
			@Override
			public void onClick(Actor actor) {
				tens++;
				if (tens > 9) {
					tens = 0;
				}
				Drawable tensDrawable = digitDrawable(tens);
				tensImage.setDrawable(tensDrawable);
			}
		});

		b.withImage("res/img/num/jian.png").position(123, 1).autoName();
		b.enableCaptureDown();
		b.addListener(new SoundClickListener(20) {
			@Override
			public void onClick(Actor actor) {
				ones--;
				if (ones < 0) {
					ones = 9;
				}
				Drawable onesDrawable = digitDrawable(ones);
				onesImage.setDrawable(onesDrawable);
			}
		});
		b.withImage("res/img/num/b (0).png").position(118, 86).autoName();
		onesImage = (Image) b.getActor();
		b.withImage("res/img/num/jia.png").position(125, 176).autoName();
		b.enableCaptureDown();
		b.addListener(new SoundClickListener(20) {
			@Override
			public void onClick(Actor actor) {
				ones++;
				if (ones > 9) {
					ones = 0;
				}
				Drawable onesDrawable = digitDrawable(ones);
				onesImage.setDrawable(onesDrawable);
			}
		});

		b.withImage("res/img/num/qd.png").position(249, 85).autoName();
		b.enableCaptureDown();
		b.addListener(new SoundClickListener() {
			@Override
			public void onClick(Actor actor) {
				confirm();
			}
		});
	}

	private static Drawable digitDrawable(int digit) {
		// The skin is searched by the same path form used to build the digit images, so the
		// swapped image matches the built ones.
		String path = String.format("res/img/num/b (%d).png", digit);
		return App.skins.findDrawable(path);
	}

	public void confirm() {
		// With no action set, confirming does nothing.
		if (confirmAction != null) {
			confirmAction.run();
		}
	}

	public void setConfirmAction(Runnable confirmAction) {
		this.confirmAction = confirmAction;
	}

	public int getValue() {
		// For example, tens 4 and ones 7 give 47.
		return tens * 10 + ones;
	}
}
