/*
 * Press feedback that grows the actor to ScaleUpListener's scaleX and scaleY, then on release
 * squashes it and bounces it back to normal size.
 */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

public final class BounceScaleListener extends ScaleUpListener {
    private static float bounceDuration = 0.2f;

    @Override
    protected final void onPress(Actor target) {
        // Clearing stops a bounce still running from an earlier release, so that bounce cannot
        // overwrite the press scale.
        target.clearActions();
        target.setScale(scaleX, scaleY);
    }

    @Override
    protected final void onRelease(Actor target) {
        SequenceAction action = Actions.sequence();
        // The first step stretches to 0.6 by 1.6 in 0.2 s; the second returns to 1 by 1 in 0.4 s,
        // twice bounceDuration.
        action.addAction(Actions.scaleTo(0.6f, 1.6f, bounceDuration, Interpolation.circleOut));
        action.addAction(Actions.scaleTo(1.0f, 1.0f, bounceDuration * 2.0f, Interpolation.bounceOut));
        target.addAction(action);
    }
}
