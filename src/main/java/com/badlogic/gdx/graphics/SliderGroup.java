/*
 * Builds Level20Scene's slider: a clipping group holding the inner image, exposed as clipArea so
 * the scene can shrink its height. A border image is added after it so it draws on top, and a
 * HeightDragListener covers the whole group.
 */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

final class SliderGroup extends Group
{
    Actor clipArea;

    public SliderGroup(final Level20Scene level)
    {
        setSize(93, 512);

        final ClippedGroup clip = new ClippedGroup();
        clip.setSize(97, 512);
        addActor(clip);
        clipArea = clip;
        {
            final Actor innerImage = App.actors.createImage("res/img/level/g20 (1).png");
            clip.addActor(innerImage);
        }

        final Actor border = App.actors.createImage("res/img/level/g20 (2).png");
        addActor(border);

        addListener(new HeightDragListener(this));
    }
}
