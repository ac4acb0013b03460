/*
 * Builds a repair puzzle: a rotated part to click upright, two parts to drag into slots, and a car
 * that drives right for 15 seconds. Two actions run in parallel on the car. The drive ends in a
 * tilt and a failure, while a check at 8 and 9 seconds wins if the tire is visible, the top part
 * is upright and the center part is placed. The car also fails the level if it overlaps the center
 * part while moving.
 */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.utils.Align;

public final class Level18Scene extends ResultPanel
{
    Actor indicator;
    CarGroup car;
    boolean topPlaced, centerPlaced;

    public Level18Scene()
    {
        isReady = true;
        final ActorBuilder builder = new ActorBuilder(this);
        builder.withImage("res/img/level/g18 (1).jpg").position(0, 0);
        builder.addActor(new TextLabel(game.localeConfig.getText("g19.q1"))).position(179, 1049).autoName();

        builder.withImage("res/img/level/g18 (7).png").position(356, 571).autoName();
        // The part starts rotated -90 degrees about its bottom origin; one click sets it to 0 and
        // disables touch, so topPlaced is set only once.
        builder.setOriginBottom(4).rotation(-90);
        builder.addListener(new DelayedClickListener()
        {
            @Override
            public final void onClick(final Actor actor)
            {
                actor.setRotation(0);
                actor.setTouchable(Touchable.disabled);
                topPlaced = true;
                App.sound.playSound("res/sound/drag_end.mp3");
            }
        });

        builder.withImage("res/img/level/g18 (6).png").position(481, 262).autoName();
        builder.addListener(new RightSlotDragListener(this));

        builder.withImage("res/img/level/g18 (2).png").position(301, 283).autoName();
        // Kept so CarGroup can test the car's bounds against this part.
        indicator = builder.getActor();
        builder.addListener(new CenterSlotDragListener(this));

        // indicator must be assigned before this, because positioning the car triggers
        // CarGroup.positionChanged, which reads scene.indicator.
        car = new CarGroup(this);
        builder.addActor(car).position(-177, 450).autoName();

        final SequenceAction moveAction = Actions.sequence(
                Actions.moveBy(700, 0, 15),
                Actions.run(new Runnable()
                {
                    @Override
                    public final void run()
                    {
                        car.carBody.setAlign(Align.left);
                        car.carBody.setRotation(-40);
                        failSoon();
                        App.sound.playSound("res/sound/game5_car1.mp3");
                    }
                }));
        car.addAction(moveAction);

        // Runs twice, one second apart, after the 7-second delay, so the win condition is sampled
        // only at 8 and 9 seconds; a state reached later is not checked before the drive ends at
        // 15 seconds.
        final RepeatAction winAction = Actions.repeat(2,
                Actions.delay(1, Actions.run(new Runnable()
                {
                    @Override
                    public final void run()
                    {
                        if (car.tireImage.isVisible() && topPlaced && centerPlaced)
                        {
                            showWinMessage();
                        }
                    }
                })));
        final SequenceAction winSequence = Actions.sequence(
                Actions.delay(7),
                winAction);
        car.addAction(winSequence);
        App.sound.playMusic("res/music/BGM_1.mp3");
    }
}
