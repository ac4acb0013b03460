/*
 * Provides drag handling for Level19Scene's lock piece: the actor follows the pointer and, when
 * released near its slot, snaps in. On a snap it plays the lock sound, marks the level as locked
 * and stops accepting touch.
 */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;

final class LockPieceDragListener extends DragListener
{
    private float startX, startY;
    private Level19Scene level;
    private IntPoint target = new IntPoint(355, 359);

    public LockPieceDragListener(final Level19Scene level)
    {
        super();
        this.level = level;
        // A tap square of zero starts the drag on the first movement.
        this.setTapSquareSize(0);
    }

    @Override
    public final void drag(final InputEvent event, final float x, final float y, final int pointer)
    {
        // x and y are local to the dragged actor, so shifting by x - startX keeps the grab point
        // under the pointer.
        final Actor draggedActor = event.getTarget();
        draggedActor.setPosition(
                draggedActor.getX() + x - startX,
                draggedActor.getY() + y - startY);
    }

    @Override
    public final void dragStart(final InputEvent event, final float x, final float y, final int pointer)
    {
        startX = x;
        startY = y;
    }

    @Override
    public final void dragStop(final InputEvent event, final float x, final float y, final int pointer)
    {
        final Actor draggedActor = event.getTarget();
        // The snap radius here is 60 units around (355, 359), wider than the 50 used by
        // Level18Scene's slot listeners; farther drops leave the piece where released and still
        // draggable.
        if (ActorHelper.distanceFrom(draggedActor, target) < 60)
        {
            App.sound.playSound("res/sound/game18_lock.mp3");
            draggedActor.setPosition(target.x, target.y);
            level.locked = true;
            draggedActor.setTouchable(Touchable.disabled);
        }
    }
}
