/*
 * Builds a race in which clicking the start control makes slideImage pulse and climb in 5-unit
 * steps. At the same time, the slider's clip area shrinks by 15 every 0.1 seconds, and the climb
 * continues only while that height stays at least 30. Climbing above y 910 wins; otherwise the
 * bouncer's 18 hops, taking 9 seconds, end in loseAction.
 */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;

public final class Level20Scene extends ResultPanel
{
    Actor slideImage;
    SliderGroup slider;
    private Actor bouncer;

    public Level20Scene()
    {
        final ActorBuilder builder = new ActorBuilder(this);
        builder.withImage("res/img/level/g5.jpg").position(0, 0);
        builder.addActor(new TextLabel(game.localeConfig.getText("g20.q1"))).position(193, 1084)
                .autoName();

        builder.withImage("res/img/level/g5 (1).png").position(80, 1001).autoName();
        builder.withImage("res/img/level/g5 (4).png").position(77, 147).autoName();

        builder.withImage("res/img/level/g5 (5).png").position(277, 12).autoName();
        slideImage = builder.getActor();

        builder.withImage("res/img/level/g5 (6).png").position(119, 13).autoName();
        bouncer = builder.getActor();
        builder.withImage("res/img/level/g5 (2).png").position(523, 41).autoName();

        // The click listener goes on the image at (523, 41); disabling its touch on the first
        // click means the timers start only once.
        builder.enableCaptureDown();
        builder.addListener(new SoundClickListener()
        {
            @Override
            public final void onClick(final Actor actor)
            {
                actor.setTouchable(Touchable.disabled);
                startSpinning();
                
                // Starting from 512, the height goes 497, 482, ... 32, 17 and then stops changing
                // after 33 ticks, about 3.3 seconds, because 17 is below 20.
                final float minHeight = 20;
                final RepeatAction action = Actions.forever(
                        Actions.delay(0.1f, Actions.run(
                                new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {
                                        final float currentHeight = slider.clipArea.getHeight();
                                        if (currentHeight < minHeight)
                                        {
                                            return;
                                        }
                                        slider.clipArea.setHeight(currentHeight - 15);
                                    }
                                })));
                slider.clipArea.addAction(action);
            }
        });
        // The click timer reads slider only when it runs, so assigning the field after that
        // listener is registered works.
        slider = new SliderGroup(this);
        builder.addActor(slider).position(517, 412).autoName();
        // Each hop runs a 0.5-second scale pulse in parallel with a 0.4-second 50-unit rise, so it
        // lasts 0.5 seconds; 18 hops take 9 seconds and lift the bouncer 900 units before
        // loseAction runs.
        bouncer.addAction(Actions.sequence(
                Actions.repeat(18, Actions.parallel(
                        Actions.sequence(
                                Actions.scaleTo(1.1f, 1.1f, 0.2f),
                                Actions.scaleTo(1, 1, 0.3f)),
                        Actions.moveBy(0, 50, 0.4f))),
                Actions.run(loseAction)));
        App.sound.playMusic("res/music/BGM_2.mp3");
    }

    public final void startSpinning()
    {
        final RepeatAction spin = Actions.forever(Actions.sequence(
                Actions.scaleTo(1.1f, 1.1f, 0.15f),
                Actions.scaleTo(1f, 1f, 0.2f)));
        slideImage.addAction(spin);

        // Runs pulseAction roughly every 0.03 seconds, as frame timing allows, alongside the scale
        // pulse.
        final RepeatAction pulse = Actions.forever(Actions.delay(0.03f, Actions.run(pulseAction)));
        slideImage.addAction(pulse);
    }

    /**
     * As an instance field it is initialized before the constructor body runs, so it is ready
     * whenever startSpinning is called.
     */
    private Runnable pulseAction = new Runnable()
    {
        @Override
        public void run()
        {
            // rises only while the clip area is still at least 30 high
            if (!(slider.clipArea.getHeight() < 30))
            {
                slideImage.setY(slideImage.getY() + 5);
            }

            // From a start y of 12, passing 910 takes 180 steps (12 + 900 = 912), about 5.4
            // seconds; the automatic shrink alone drops the height below 30 after 33 ticks, so the
            // climb stalls near 110 steps unless the clip area's height is raised again.
            if (slideImage.getY() > 910)
            {
                // Clearing removes both forever actions, so the climb stops and winSoon is reached
                // once.
                slideImage.clearActions();
                winSoon();
            }
        }
    };
}
