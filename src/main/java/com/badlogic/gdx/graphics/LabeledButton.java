package com.badlogic.gdx.graphics;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

/**
 * A button image with a label on it and an optional icon, sized as its image.
 */
public final class LabeledButton extends Group {
	private final Label label;

	public LabeledButton(String image, String text, String font) {
		Image background = App.actors.createImage(image);
		addActor(background);
		// The group takes the background's size, so the label and icon centre on the image.
		setSize(background.getWidth(), background.getHeight());
		label = App.actors.createLabel(text, font);
		label.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
		addActor(label);
	}

	public final void setIcon(float width, float height, String image) {
		Image icon = App.actors.createImage(image);
		icon.setSize(width, height);
		icon.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
		// Inserted just before the label so the text draws over the icon. Each call adds another
		// icon.
		addActorBefore(label, icon);
	}

	/** Moves the label sideways. */
	public final void setOffset(float x) {
		// Positive x moves the label right, and offsets add up across calls.
		label.moveBy(x, 0);
	}
}
