/*
 * Press feedback that shrinks the touched actor to 95% and restores it to full size on release.
 */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public final class ScaleDownListener extends TouchScaleListener {
    private static float pressScaleX = 0.95f;
    private static float pressScaleY = 0.95f;

    @Override
    protected final void onPress(Actor target) {
        // A Label also gets a font scale, which sets the size of its text.
        if (target instanceof Label) {
            Label label = (Label) target;
            label.setFontScale(pressScaleX, pressScaleY);
        }
        // Uses fixed private values, unlike ScaleUpListener, whose scale fields are public.
        target.setScale(pressScaleX, pressScaleY);
    }

    @Override
    protected final void onRelease(Actor target) {
        if (target instanceof Label) {
            Label label = (Label) target;
            label.setFontScale(1.0f, 1.0f);
        }
        target.setScale(1.0f, 1.0f);
    }
}
