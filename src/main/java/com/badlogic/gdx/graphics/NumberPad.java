/*
 * Builds a keypad for LevelEightScene: ten digit images named "0" to "9" share one listener that
 * parses the tapped image's name and appends that digit to the owner's focusedLabel. A "c" image
 * empties the focused label, and the "no" image is placed with no listener. The pad only writes
 * into whichever label the scene has focused.
 */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

final class NumberPad extends Group {
  final LevelEightScene owner;
  
  public NumberPad(LevelEightScene scene) {
    this.owner = scene;
    ActorBuilder actorBuilder = new ActorBuilder(this);
    SoundClickListener soundClickListener = new SoundClickListener(10) {
        @Override
        public final void onClick(Actor target) {
          // The name is parsed as the digit, so every image given this listener must be named with
          // one digit or parseInt throws.
          int digit = Integer.parseInt(target.getName());
          // Input stops at four characters; for example "123" plus a tap on 7 gives "1237", and
          // further taps are ignored.
          if (owner.focusedLabel.getText().length() < 4) {
            String text = owner.focusedLabel.getText().toString();
            owner.focusedLabel.setText(text + digit);
          } 
        }
      };
    // The keys are laid out in phone order: 1 to 3 on the top row near y 246, 7 to 9 near y 80,
    // and 0 at the bottom centre.
    actorBuilder.withImage(numberPath(0)).position(90.0F, 0.0F).named("0");
    actorBuilder.addListener(soundClickListener);
    actorBuilder.withImage(numberPath(1)).position(1.0F, 247.0F).named("1");
    actorBuilder.addListener(soundClickListener);
    actorBuilder.withImage(numberPath(2)).position(89.0F, 246.0F).named("2");
    actorBuilder.addListener(soundClickListener);
    actorBuilder.withImage(numberPath(3)).position(177.0F, 246.0F).named("3");
    actorBuilder.addListener(soundClickListener);
    actorBuilder.withImage(numberPath(4)).position(3.0F, 162.0F).named("4");
    actorBuilder.addListener(soundClickListener);
    actorBuilder.withImage(numberPath(5)).position(90.0F, 163.0F).named("5");
    actorBuilder.addListener(soundClickListener);
    actorBuilder.withImage(numberPath(6)).position(181.0F, 162.0F).named("6");
    actorBuilder.addListener(soundClickListener);
    actorBuilder.withImage(numberPath(7)).position(2.0F, 81.0F).named("7");
    actorBuilder.addListener(soundClickListener);
    actorBuilder.withImage(numberPath(8)).position(91.0F, 80.0F).named("8");
    actorBuilder.addListener(soundClickListener);
    actorBuilder.withImage(numberPath(9)).position(182.0F, 80.0F).named("9");
    actorBuilder.addListener(soundClickListener);
    actorBuilder.withImage("res/img/num/c.png").position(1.0F, -2.0F).autoName();
    actorBuilder.addListener(new SoundClickListener(20) {
          @Override
          public final void onClick(Actor target) {
            // Clears only the focused label, leaving the other one as it is.
            owner.focusedLabel.setText("");
          }
        });
    actorBuilder.withImage("res/img/num/no.png").position(180.0F, -2.0F).autoName();
    // The group's size is set by hand because adding children does not resize a Group.
    setSize(300.0F, 300.0F);
  }
  
  /**
   * For example, 3 gives "res/img/num/b (3).png".
   */
  private static String numberPath(int digit) {
    return String.format("res/img/num/b (%d).png", digit);
  }
}
