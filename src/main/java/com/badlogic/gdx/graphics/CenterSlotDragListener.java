/*
 * Lets the player drag an actor freely and snaps it into a fixed slot when it is dropped near that
 * slot. A snap marks Level18Scene's center piece as placed and locks the actor.
 */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;

final class CenterSlotDragListener extends DragListener
{
    private float startX, startY;
    private Level18Scene scene;
    private IntPoint target = new IntPoint(453, 410);

    public CenterSlotDragListener(final Level18Scene scene)
    {
        super();
        this.scene = scene;
        // A tap square of zero starts the drag on the first movement rather than after a small
        // threshold.
        this.setTapSquareSize(0);
    }

    @Override
    public final void drag(final InputEvent event, final float x, final float y,
                           final int pointer)
    {
        // x and y arrive in the dragged actor's local coordinates, so moving it by x - startX
        // keeps the grabbed point under the pointer; startX stays valid because it is local to the
        // same actor.
        final Actor draggedActor = event.getTarget();
        draggedActor.setPosition(
                draggedActor.getX() + x - startX,
                draggedActor.getY() + y - startY);
    }

    @Override
    public final void dragStart(final InputEvent event, final float x,
                                final float y, final int pointer)
    {
        startX = x;
        startY = y;
    }

    @Override
    public final void dragStop(final InputEvent event, final float x, final float y,
                               final int pointer)
    {
        final Actor draggedActor = event.getTarget();
        // Drops less than 50 units from (453, 410) snap; any other drop leaves the actor where it
        // was released and still draggable.
        if (ActorHelper.distanceFrom(draggedActor, target) < 50)
        {
            draggedActor.setPosition(target.x, target.y);
            scene.centerPlaced = true;
            // Disabling touch makes the placement final, so the piece cannot be dragged out of the
            // slot again.
            draggedActor.setTouchable(Touchable.disabled);
            App.sound.playSound("res/sound/drag_end.mp3");
        }
    }
}
