/*
 * Runs a counting quiz in which 30 animal tiles scroll past and the player must report how many
 * times one randomly chosen animal appeared. The constructor picks the target and its count, then
 * fills the slot list in two passes: random distractors first, then exact target placements. It
 * turns that list into an image group and scrolls the group right over 13 seconds. When the scroll
 * ends, the question text switches and shows the target's picture, and only after that can the
 * picker's confirm win by matching the expected count.
 */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;
import java.util.Collections;

public final class AnimalQuizScene extends ResultPanel
{
    /**
     * Animal ids other than the target, so it always holds five entries; shuffleSlots draws
     * distractors from it.
     */
    private ArrayList<Integer> choices = new ArrayList<Integer>(6);
    /**
     * Ten groups of three image ids, indexed as group * 3 + position; buildTiles lays each group
     * out as one vertical column.
     */
    private ArrayList<Integer> slots = new ArrayList<Integer>(3 * 10);
    boolean answered = false;
    /**
     * expected is 5 to 7 and targetAnimal is 1 to 6; fillAnswers needs expected to be at most 10,
     * the number of groups.
     */
    int expected = 5 + game.random.nextInt(3),
            targetAnimal = 1 + game.random.nextInt(6);
    TextLabel questionLabel;
    NumberPicker picker;

    public AnimalQuizScene()
    {
        App.log.info("目标["
                + (targetAnimal == 1 ? "兔子" : targetAnimal == 2 ? "长嘴"
                        : targetAnimal == 3 ? "短嘴" : targetAnimal == 4 ? "小狗"
                                : targetAnimal == 5 ? "小鸡" : "小猪") + "]:"
                + expected);
        
        for (int i = 1; i <= 6; i++)
        {
            if (i != targetAnimal)
            {
                choices.add(i);
            }
        }
        // Order matters: shuffleSlots must fill all 30 entries with distractors before fillAnswers
        // overwrites chosen indexes with set().
        shuffleSlots();
        fillAnswers();

        final ActorBuilder builder = new ActorBuilder(this);
        builder.withImage("res/img/level/g2.jpg").position(0, 0);
        questionLabel = new TextLabel();
        questionLabel.setText(game.localeConfig.getText("g2.q1"));
        builder.addActor(questionLabel).position(104, 993).autoName();
        picker = new NumberPicker();
        builder.addActor(picker).position(190, 50);

        final Group animalTiles = buildTiles();
        builder.addActor(animalTiles).position(-300, 320);
        // Columns sit at x offsets 0 to -2880 inside the group, so the 4160-unit move takes the
        // group from -300 to 3860 and carries even the last column from -3180 to 980.
        animalTiles.addAction(Actions.sequence(
                Actions.moveBy(4160, 0, 13),
                Actions.run(new Runnable()
                {
                    @Override
                    public final void run()
                    {
                        // Until this flag flips, any confirm counts as a loss, so answering
                        // mid-scroll never wins.
                        answered = true;
                        questionLabel.setText(game.localeConfig.getText("g2.q2"));
                        questionLabel.label.setX(50);
                        questionLabel.label.pack();
                        final float labelRight = questionLabel.label.getX(Align.right);
                        final Image correctAnimal = App.actors
                                .createImage(String.format("res/img/level/a%d.png", targetAnimal));
                        correctAnimal.setScale(0.6f);
                        // The picture is placed from the label's right edge, measured after pack()
                        // so the edge matches the new question text.
                        correctAnimal.setPosition(labelRight - 40, -10);
                        questionLabel.addActor(correctAnimal);
                    }
                })));
        picker.setConfirmAction(new Runnable()
        {
            @Override
            public final void run()
            {
                if (!answered)
                {
                    showLoseMessage();
                }
                else
                {
                    if (picker.getValue() == expected)
                    {
                        showWinMessage();
                    }
                    else
                    {
                        showLoseMessage();
                    }
                }
            }
        });
        App.sound.playMusic("res/music/BGM_2.mp3");
    }

    private void shuffleSlots()
    {
        for (int i = 0; i < 10; i++)
        {
            // Each pass takes the first three of the five shuffled distractors, so a column never
            // repeats an animal and never contains the target.
            Collections.shuffle(choices);
            for (int j = 0; j < 3; j++)
            {
                slots.add(choices.get(j));
            }
        }
    }

    private void fillAnswers()
    {
        final ArrayList<Integer> rowList = new ArrayList<Integer>(10);
        for (int i = 0; i < 10; i++)
        {
            rowList.add(i);
        }
        // The first expected entries of the shuffled list are distinct groups, so each target
        // lands in a different column and none overwrites another, leaving exactly expected
        // targets; for example, if rowList starts 4, 9, 0, group 4 gets one target at index 12, 13
        // or 14 depending on col.
        Collections.shuffle(rowList);
        for (int i = 0; i < expected; i++)
        {
            final int row = rowList.get(i);
            final int col = game.random.nextInt(3);
            slots.set(row * 3 + col, targetAnimal);
        }
    }

    private Group buildTiles()
    {
        final int slotNum = slots.size();
        final Group group = new Group();
        for (int i = 0; i < slotNum; i++)
        {
            final Image img = App.actors
                    .createImage(String.format("res/img/level/a%d.png", slots.get(i)));
            group.addActor(img);

            // i / 3 selects the column, spaced 320 units leftward, and i % 3 selects the position
            // from the top; index 14 is column 4 at x -1280, third position at y 0.
            final int col = i / 3;
            final int row = i % 3;
            img.setPosition(col * -320, (2 - row) * 160);
        }
        return group;
    }
}
