/*
 * Base for press feedback listeners: for the first pointer and the left button, touchDown calls
 * onPress and touchUp calls onRelease on the event target. The static block builds shared scaleUp
 * and scaleDown instances that can be added to many actors.
 */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * 按钮按下与抬起的效果监听器
 */
public abstract class TouchScaleListener extends InputListener {

	/**
	 * These instances hold no per-actor state, so one instance can serve many actors.
	 */
	public static final TouchScaleListener scaleUp;
	public static final TouchScaleListener scaleDown;

	static {
		new FadeTouchFeedback();
		new ScaleBounceFeedback();
		scaleUp = new ScaleUpListener();
		new BounceScaleListener();
		scaleDown = new ScaleDownListener();
	}

	/**
	 * Empty by default; subclasses supply the effect.
	 */
	protected void onPress(Actor target) {

	}

	protected void onRelease(Actor target) {

	}

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if (pointer == 0 && button == Input.Buttons.LEFT) {
            onPress(event.getTarget());
            // Returning true makes scene2d send the matching touchUp to this listener.
            return true;
        }
        return false;
    }

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		if (pointer == 0 && button == Input.Buttons.LEFT) {
			// getTarget gives the actor under the touch, which may be a child of the actor holding
			// this listener.
			onRelease(event.getTarget());
		}
	}
}
