/*
 * Drags Level18Scene's right-hand part and snaps it into the slot at (561, 415) when it is
 * released within 50 units, then disables its touch. Unlike the center slot listener, it sets no
 * flag on the scene.
 */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;

final class RightSlotDragListener extends DragListener
{
    private float startX, startY;
    private Level18Scene scene;
    private IntPoint target = new IntPoint(561, 415);

    public RightSlotDragListener(final Level18Scene scene)
    {
        super();
        this.scene = scene;
        // A tap square of zero starts the drag on the first movement.
        this.setTapSquareSize(0);
    }

    @Override
    public final void drag(final InputEvent event, final float x, final float y,
                           final int pointer)
    {
        // x and y are local to the dragged actor, so moving it by x - startX keeps the grabbed
        // point under the pointer.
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
        // Drops 50 or more units away leave the part where it was released and still draggable.
        if (ActorHelper.distanceFrom(draggedActor, target) < 50)
        {
            draggedActor.setPosition(target.x, target.y);
            draggedActor.setTouchable(Touchable.disabled);
            App.sound.playSound("res/sound/drag_end.mp3");
        }
    }
}
