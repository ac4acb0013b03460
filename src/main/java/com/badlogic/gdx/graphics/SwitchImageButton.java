/*
 * Two-state image button whose front and back images sit at the same spot with one visible. A
 * click on the visible image swaps them and then calls onFrontTapped or onBackTapped.
 * setFrontShown sets the state without calling either hook, and clearListeners disables both
 * images.
 */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class SwitchImageButton extends BaseGroup {

    /**
     * The visibility of these two images is the button's only record of its state.
     */
    Image frontImage, backImage;

    /**
     * Empty hooks for subclasses; each runs after the swap, so it sees the new state.
     */
    protected void onFrontTapped(){

    }

    protected void onBackTapped(){

    }

    public SwitchImageButton(String front, String back) {
        frontImage = App.actors.createImage(front);
        backImage = App.actors.createImage(back);
        // The front image starts visible, so the first click calls onFrontTapped.
        backImage.setVisible(false);

        addActor(frontImage);
        addActor(backImage);
        // The size comes from the front image alone; the back image is not measured.
        setSize(frontImage.getWidth(), frontImage.getHeight());
        App.actors.enableCaptureTouch(frontImage);
        App.actors.enableCaptureTouch(backImage);
        // Each listener sits on one image, and hidden actors are not hit, so only the visible
        // image can fire.
        frontImage.addListener(new DelayedClickListener() {
            @Override
            public void onClick(Actor target) {
                frontImage.setVisible(false);
                backImage.setVisible(true);
                onFrontTapped();
            }
        });
        backImage.addListener(new DelayedClickListener() {
            @Override
            public void onClick(Actor target) {
                frontImage.setVisible(true);
                backImage.setVisible(false);
                onBackTapped();
            }
        });
    }

    /**
     * Changes only visibility; neither hook runs.
     */
    public final void setFrontShown(boolean front){
        if (front) {
            frontImage.setVisible(true);
            backImage.setVisible(false);
        }
        else {
            frontImage.setVisible(false);
            backImage.setVisible(true);
        }
    }

    @Override
    public void clearListeners() {
        super.clearListeners();
        frontImage.clearListeners();
        backImage.clearListeners();
        // With both images untouchable, hits inside the button land on the group itself.
        frontImage.setTouchable(Touchable.disabled);
        backImage.setTouchable(Touchable.disabled);
    }
}
