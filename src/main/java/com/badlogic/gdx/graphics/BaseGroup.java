/*
 * Group base that draws its children without its own transform and starts out touchable.
 */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;

public class BaseGroup extends Group{
    public BaseGroup() {
        // Without a transform, scale and rotation set on this group are not applied to its
        // children.
        setTransform(false);
        ActorHelper.resetSize(this);
        setTouchable(Touchable.enabled);
    }
}
