package com.badlogic.gdx.graphics;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * A question text: a black30 label at the group's origin, packed to its text.
 */
public final class TextLabel extends Group {
	public Label label = App.actors.createLabel("", "black30");

	public TextLabel() {
		addActor(label);
	}

	public TextLabel(String text) {
		this();
		setText(text);
	}

	public final void setText(String text) {
		label.setText(text);
		// Only the label is packed; the group's own size stays unchanged.
		label.pack();
	}
}
