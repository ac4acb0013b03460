/*
 * Builds a car whose body image sets the group's size, plus a hidden tire that a click area on the
 * car toggles. Each time the group moves, it tests itself against the scene's indicator actor, and
 * on the first overlap it plays a crash sound and makes the scene fail.
 */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

final class CarGroup extends Group
{
    Image carBody;
    Image tireImage;
    private Level18Scene scene;
    private Rectangle deviceBounds = new Rectangle();
    private Rectangle selfBounds = new Rectangle();
    private boolean hasHit = false;

    public CarGroup(final Level18Scene scene)
    {
        super();
        this.scene = scene;
        carBody = App.actors.createImage("res/img/level/g18 (9).png");
        addActor(carBody);
        ActorHelper.copySize(this, carBody);

        // An invisible 80 by 100 actor gives the click a fixed hit area over the car; each click
        // flips the tire's visibility, so an even number of clicks leaves it hidden.
        final Actor touchBlock = new Actor();
        touchBlock.setSize(80, 100);
        addActor(touchBlock);
        touchBlock.setPosition(160, 10);
        touchBlock.addListener(new DelayedClickListener(20)
        {
            @Override
            public final void onClick(final Actor actor)
            {
                tireImage.setVisible(!tireImage.isVisible());
                App.sound.playSound("res/sound/drag_end.mp3");
            }
        });

        tireImage = App.actors.createImage("res/img/level/g18 (8).png");
        addActor(tireImage);
        tireImage.setPosition(190, -112);
        tireImage.setVisible(false);
    }

    @Override
    protected final void positionChanged()
    {
        // hasHit makes the collision fire only once.
        if (hasHit)
        {
            return;
        }

        ActorHelper.readBounds(deviceBounds, scene.indicator);
        // Shifting the indicator box 30 units right means the car, which is driven rightward, must
        // travel 30 units further before the overlap test trips.
        deviceBounds.setX(deviceBounds.getX() + 30);
        ActorHelper.readBounds(selfBounds, this);

        if (deviceBounds.overlaps(selfBounds))
        {
            hasHit = true;
            App.sound.playSound("res/sound/game25_car.mp3");
            scene.failSoon();
        }
    }
}
