/*
 * Press feedback that enlarges the touched actor by scaleX and scaleY, 1.1 by default, and resets
 * it to 1 on release; BounceScaleListener reuses the same press scale.
 */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class ScaleUpListener extends TouchScaleListener {

    /**
     * Public and static, so changing either value alters every scale-up and bounce press.
     */
    public static float scaleY = 1.1f;
    public static float scaleX = 1.1f;

    @Override
    protected void onPress(Actor target) {
        if (target instanceof Label) {
            Label label = (Label) target;
            label.setFontScale(scaleX, scaleY);
        }
        target.setScale(scaleX, scaleY);
    }

    @Override
    protected void onRelease(Actor target) {
        // The font scale is reset along with the actor scale, so a Label does not keep enlarged
        // text.
        if (target instanceof Label) {
            Label label = (Label) target;
            label.setFontScale(1.0f, 1.0f);
        }
        target.setScale(1.0f, 1.0f);
    }
}
