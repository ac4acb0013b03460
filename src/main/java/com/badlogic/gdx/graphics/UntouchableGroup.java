/*
 * Group that hit tests never reach, neither itself nor its children, and that draws its children
 * without a transform.
 */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;

public class UntouchableGroup extends Group {
    public UntouchableGroup() {
        setTouchable(Touchable.disabled);
        setTransform(false);
    }
}
