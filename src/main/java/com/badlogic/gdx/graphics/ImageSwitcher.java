/*
 * Shows exactly one of four stacked images at a time inside a group that takes no touch input.
 * Three images are loaded by path, and the fourth is a horizontally mirrored copy of the third.
 * Each show method calls hideAll first and then makes its own image visible, so one image is
 * visible after construction and after every call.
 */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

public final class ImageSwitcher extends Group {
	private Image firstImage;
	private Image secondImage;
	private Image thirdImage;
	private Image flippedImage;

	public ImageSwitcher() {
		// With touch disabled, neither the group nor its children receive input, so hits go to
		// actors beneath it.
		setTouchable(Touchable.disabled);

		firstImage = App.actors.createImage("res/img/com/r1.png");
		secondImage = App.actors.createImage("res/img/com/r2.png");
		thirdImage = App.actors.createImage("res/img/com/r3.png");

		// The cast assumes the skin stores r3 as a TextureRegionDrawable. Flipping a new
		// TextureRegion copy mirrors only that copy and leaves thirdImage's region unchanged.
		TextureRegion region = ((TextureRegionDrawable) App.skins.findDrawable("res/img/com/r3.png")).getRegion();
		TextureRegion flipped = new TextureRegion(region);
		flipped.flip(true, false);
		flippedImage = new Image(flipped);
		// A centered origin makes this image scale about its middle; the other three keep the
		// default bottom-left origin.
		flippedImage.setOrigin(Align.center);

		addActor(firstImage);
		addActor(secondImage);
		addActor(flippedImage);
		addActor(thirdImage);
		setSize(firstImage.getWidth(), firstImage.getHeight());
		// All four are visible right after addActor, so this hides three of them.
		showFirst();
	}

	private void hideAll() {
		firstImage.setVisible(false);
		secondImage.setVisible(false);
		thirdImage.setVisible(false);
		flippedImage.setVisible(false);
	}

	public final void showFirst() {
		hideAll();
		firstImage.setVisible(true);
	}

	public void showSecond() {
		hideAll();
		secondImage.setVisible(true);
	}

	public void showThird() {
		hideAll();
		thirdImage.setVisible(true);
	}

	public void showFlipped() {
		hideAll();
		flippedImage.setVisible(true);
	}

	@Override
	public void setScale(float scale) {
		firstImage.setScale(scale);
		secondImage.setScale(scale);
		thirdImage.setScale(scale);
		flippedImage.setScale(scale);
	}
}
