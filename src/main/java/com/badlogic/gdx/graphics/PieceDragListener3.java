/*
 * Lets a piece be dragged freely and snaps it to (514, 539) when dropped close enough. A snapped
 * piece stops taking touches, plays a short rotation, and then asks the owning scene to show its
 * first phase.
 */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.badlogic.gdx.utils.Align;

final class PieceDragListener3 extends DragListener{
  private float grabOffsetX;
  
  private float grabOffsetY;
  
  final LevelNineScene owner;
  
  public PieceDragListener3(LevelNineScene scene) {
    this.owner = scene;
    // A zero tap square makes the drag start at the first movement instead of after a threshold.
    setTapSquareSize(0.0F);
  }
  
  @Override
  public final void drag(InputEvent event, float x, float y, int pointer) {
    Actor actor = event.getTarget();
    actor.setPosition(actor.getX() + x - this.grabOffsetX, actor.getY() + y - this.grabOffsetY);
  }
  
  @Override
  public final void dragStart(InputEvent event, float x, float y, int pointer) {
    // The grab point inside the piece is kept so drag can hold it under the finger.
    this.grabOffsetX = x;
    this.grabOffsetY = y;
  }
  
  @Override
  public final void dragStop(InputEvent event, float x, float y, int pointer) {
    Actor actor = event.getTarget();
    // Positions are cut to ints before measuring; for example, a drop at (400, 450) gives dx -114
    // and dy -89, a distance near 144.6, which is under 200 and snaps.
    int dx = (int)actor.getX() - 514;
    int dy = (int)actor.getY() - 539;
    // snap into place when dropped close enough to the target spot
    if (Math.sqrt(dx * dx + dy * dy) < 200) {
      actor.setPosition(514, 539);
      App.sound.playSound("res/sound/button_select.mp3");
      // Touch is turned off so the piece can't be dragged out again or start the animation twice.
      actor.setTouchable(Touchable.disabled);
      // The piece's bottom-right corner is its rotation pivot.
      actor.setOrigin(Align.bottomRight);
      // Rotates -30 degrees over 0.3s, pauses 0.1s, turns back 50 degrees over 0.2s for a net 20,
      // then waits 0.4s before the phase change.
      actor.addAction(Actions.sequence(Actions.rotateBy(-30.0F, 0.3F, Interpolation.sineIn), Actions.delay(0.1F), Actions.rotateBy(50.0F, 0.2F, Interpolation.sineIn), Actions.delay(0.4F), Actions.run(new Runnable() {
                @Override
                public final void run() {
                  owner.showFirstPhase();
                }
              })));
    } 
  }
}
