/*
 * Top stage drawn above the main stage; its root takes no touches itself, so input hits only its
 * child actors and otherwise passes on to the main stage.
 */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.viewport.Viewport;

public final class OverlayStage extends GameStage {
	public OverlayStage(Viewport viewport, Batch batch) {
		super(viewport, batch);
		getRoot().setTouchable(Touchable.childrenOnly);
	}
}
