/*
 * Moves an actor sideways under the user's finger while leaving its y unchanged.
 */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;

final class DragMoveListener3 extends DragListener {
  private float dragOffsetX;
  
  public DragMoveListener3(LevelFiveScene scene) {
    setTapSquareSize(0.0F);
  }
  
  @Override
  public final void drag(InputEvent event, float x, float y, int pointer) {
    Actor actor = event.getTarget();
    // dragOffsetX is where inside the actor the touch began, so adding x minus it keeps that point
    // under the finger as the actor slides.
    actor.setX(actor.getX() + x - this.dragOffsetX);
  }
  
  @Override
  public final void dragStart(InputEvent event, float x, float y, int pointer) {
    this.dragOffsetX = x;
  }
}
