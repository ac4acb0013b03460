/*
 * Runs a timed puzzle in which the player can drag a lock piece into place and toggle between two
 * button images before a dark overlay fades in at 5 seconds. At 6 seconds the reveal images
 * appear. A second reveal is added at 9 seconds only if the alternate toggle image was showing at
 * 6 seconds, and at 10 seconds the scene fades back and fails. Clicking the final image cancels
 * those pending timers and decides the outcome, winning only when the second reveal is visible and
 * the lock piece was placed.
 */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public final class Level19Scene extends ResultPanel
{
    /**
     * Set by LockPieceDragListener once the piece snaps into its slot; nothing here clears it.
     */
    boolean locked;
    Actor hiddenPiece,
            lockGlow,
            questionLabel,
            background,
            toggleA,
            toggleB,
            revealA,
            revealB,
            finalImage;

    public Level19Scene()
    {
        final ActorBuilder builder = new ActorBuilder(this);
        builder.withImage("res/img/level/g19 (1).jpg").position(0, 0);
        questionLabel = new TextLabel(game.localeConfig.getText("g18.q1"));
        builder.addActor(questionLabel)
                .position(176, 122).autoName();

        builder.withImage("res/img/level/g19 (5).png").position(393, 383)
                .autoName();
        lockGlow = builder.getActor();
        builder.withImage("res/img/level/g19 (3).png").position(576, 18)
                .autoName();
        builder.addListener(new LockPieceDragListener(this));

        builder.withImage("res/img/level/g19 (4).png").position(108, 440)
                .scale(1.5f).autoName().hide();
        hiddenPiece = builder.getActor();

        App.skins.addAlias("res/img/level/g19 (6)2.png", "res/img/level/g19 (6).png");
        builder.withImage("res/img/level/g19 (6).png").position(225, 980)
                .autoName();
        toggleA = builder.getActor();
        builder.enableTouch();

        builder.withImage("res/img/level/g19 (6)2.png").position(247, 979)
                .hide().autoName();
        toggleB = builder.getActor();
        builder.enableTouch();
        // One listener serves both images and flips both; since they start with one visible and
        // one hidden, exactly one is visible after every click.
        final DelayedClickListener toggleListener = new DelayedClickListener(100)
        {
            @Override
            public final void onClick(final Actor actor)
            {
                toggleA.setVisible(!toggleA.isVisible());
                toggleB.setVisible(!toggleB.isVisible());
                App.sound.playSound("res/sound/game18_cam.mp3");
            }
        };
        toggleA.addListener(toggleListener);
        toggleB.addListener(toggleListener);

        // A 723 by 1280 panel from the skin's "white" region, tinted dark, used as the overlay
        // that fades in and out between phases.
        background = new Image(App.skins, "white");
        background.setSize(723, 1280);
        background.setColor(Color.valueOf("353d33"));
        builder.addActor(background).hide();

        builder.withImage("res/img/level/g19 (8).png").position(293, 563)
                .autoName().hide();
        revealA = builder.getActor();
        builder.withImage("res/img/level/g19 (2).png").position(228, 516)
                .autoName().hide();
        revealB = builder.getActor();

        builder.withImage("res/img/level/g19 (7).png").position(244, 275)
                .autoName().hide();
        finalImage = builder.getActor();

        // Goes on the builder's current actor, finalImage, which is visible only from 6 to 10
        // seconds, so it can only be clicked during the reveal.
        builder.addListener(new DelayedClickListener()
        {
            @Override
            public final void onClick(final Actor actor)
            {
                // revealB is visible only between 9 and 10 seconds, and only if toggleB was
                // showing at 6 seconds, so this branch is the only path to a win.
                if (revealB.isVisible())
                {
                    // Clearing the scene's actions first cancels the pending 9- and 10-second
                    // runnables, so the timed failure cannot also fire after this click's outcome;
                    // the overlay's own fade is queued on the overlay and is unaffected.
                    Level19Scene.this.clearActions();
                    lockGlow.setVisible(false);
                    revealB.setVisible(false);
                    revealA.setVisible(false);
                    finalImage.setVisible(false);
                    // Alpha is reset to 1 because fadeOut animates from the current alpha, so the
                    // overlay always fades fully from opaque over one second before being hidden.
                    background.getColor().a = 1;
                    background.setVisible(true);
                    final SequenceAction sequence = Actions.sequence(Actions.fadeOut(1), Actions.hide());
                    background.addAction(sequence);
                    if (locked)
                    {
                        hiddenPiece.setVisible(true);
                        lockGlow.setVisible(true);
                        winAfterDelay(1.5f);
                    }
                    else
                    {
                        hiddenPiece.setVisible(false);
                        lockGlow.setVisible(false);
                        failAfterDelay(1.5f);
                    }
                }
                else
                {
                    // Clicking before revealB appears always fails, even with the lock placed.
                    Level19Scene.this.clearActions();
                    lockGlow.setVisible(false);
                    revealB.setVisible(false);
                    revealA.setVisible(false);
                    finalImage.setVisible(false);
                    background.getColor().a = 1;
                    background.setVisible(true);
                    final SequenceAction sequence = Actions.sequence(Actions.fadeOut(1), Actions.hide());
                    background.addAction(sequence);
                    failAfterDelay(1.5f);
                    // lockGlow ends visible in this branch, unlike the 10-second timeout path,
                    // which leaves it hidden.
                    lockGlow.setVisible(true);
                }
            }
        });

        this.addAction(Actions.delay(5, Actions.run(new Runnable()
        {
            @Override
            public final void run()
            {
                // Alpha 0 before fadeIn makes the overlay fade from transparent to opaque over one
                // second.
                background.getColor().a = 0;
                background.setVisible(true);
                final AlphaAction fadeIn = Actions.fadeIn(1);
                background.addAction(fadeIn);
                Level19Scene.this.addAction(Actions.delay(1, Actions.run(new Runnable()
                {
                    @Override
                    public final void run()
                    {
                        revealA.setVisible(true);
                        finalImage.setVisible(true);
                        questionLabel.setVisible(false);
                        // toggleB is read only once here, so toggling after 6 seconds has no
                        // effect on whether revealB appears.
                        if (toggleB.isVisible())
                        {
                            Level19Scene.this.addAction(Actions.delay(3, Actions.run(new Runnable()
                            {
                                @Override
                                public final void run()
                                {
                                    revealB.setVisible(true);
                                }
                            })));
                        }
                        // The delay starts at 6 seconds, so this timeout runs at 10 seconds unless
                        // a click cleared it; it repeats the click's reset steps and then fails.
                        Level19Scene.this.addAction(Actions.delay(4, Actions.run(new Runnable()
                        {
                            @Override
                            public final void run()
                            {
                                lockGlow.setVisible(false);
                                revealB.setVisible(false);
                                revealA.setVisible(false);
                                finalImage.setVisible(false);
                                background.getColor().a = 1;
                                background.setVisible(true);
                                final SequenceAction sequence = Actions.sequence(Actions.fadeOut(1), Actions.hide());
                                background.addAction(sequence);
                                failAfterDelay(1.5f);
                            }
                        })));
                    }
                })));
            }
        })));

        App.sound.playMusic("res/music/BGM_3.mp3");
    }
}
