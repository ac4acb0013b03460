/*
 * Drag handler for PagedGroup's page strip. It moves the strip with the finger, clamped between
 * the first and last page, and on release either turns one page or snaps to the nearest page.
 */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;

final class PageDragListener extends DragListener {

    private float startX, maxX, startActorX;

    private PagedGroup pager;

    public PageDragListener(PagedGroup pager) {
        this.pager = pager;
        // A tap square of zero makes any movement start a drag.
        setTapSquareSize(0);
    }

    @Override
    public final void drag(InputEvent event, float x, float y, int pointer) {

        Actor target = event.getListenerActor();
        // x is in the strip's own coordinates, which move with it, so each event shifts the strip
        // by the distance from the start point.
        float newX = target.getX() + x - startX;
        float max = 0;
        // The clamp keeps x between 0, where page 0 shows, and -maxX, where the last page shows.
        if (newX > max) {
            newX = max;
        }
        if (newX < -maxX) {
            newX = -maxX;
        }
        target.setX(newX);
    }

    @Override
    public final void dragStart(InputEvent event, float x, float y, int pointer) {

        // Stops any running page animation so it does not fight the drag.
        pager.pages.clearActions();
        startX = x;
        // With width 400 and 3 pages, maxX is 800.
        maxX = pager.getWidth() * (pager.pageList.size() - 1);
        Actor target = event.getListenerActor();
        startActorX = target.getX();
    }

    @Override
    public final void dragStop(InputEvent event, float x, float y, int pointer) {
        // Cancelling stops the release event from going any further.
        event.cancel();
        Actor target = event.getListenerActor();

        float offset = target.getX() - startActorX;
        float acc = Math.abs(offset);
        // Only a move between 30% and 49% of the width turns a page. With width 400, a move of
        // -150 calls nextPage, while a move of -250 falls through to snapToPage, which rounds by
        // position.
        if ( acc > pager.getWidth() * 0.3 &&
                acc < pager.getWidth() * 0.49f) {
            if(offset > 0) {
                pager.prevPage();
            }
            else{
                pager.nextPage();
            }
        }
        else {
            pager.snapToPage();
        }
    }

}
