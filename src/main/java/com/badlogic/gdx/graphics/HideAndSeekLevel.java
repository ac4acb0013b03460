/*
 * Builds a level where a target image is placed at the spot of one of twelve identical card
 * images, chosen at random, and every card can be dragged away. Tapping the target shows the win
 * message through a DelayedClickListener.
 */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import java.util.ArrayList;

public final class HideAndSeekLevel extends ResultPanel
{
	private ArrayList<Actor> cards=new ArrayList<Actor>();
	/**
	 * The image that wins when tapped; placeTarget moves it onto the chosen card's position.
	 */
	private Actor target;

	public HideAndSeekLevel()
	{
		isReady=true;

		ActorBuilder g=new ActorBuilder(this);

		g.withImage("res/img/level/g5.jpg")
		 .position(0, 0);

		String question=game.localeConfig.getText("g30.q1");

		g.addActor(new TextLabel(question))
		 .position(179, 1049)
		 .autoName();

		g.withImage("res/img/level/g11 (5).png")
		 .position(483, 469)
		 .autoName();

		target=g.getActor();

		g.addListener(new DelayedClickListener()
		{
			@Override
			public void onClick(Actor target)
			{
				showWinMessage();
			}
		});

		g.withImage("res/img/level/g11 (3).png").position(183, 248).autoName();
		cards.add(g.getActor());

		g.withImage("res/img/level/g11 (3).png").position(321, 239).autoName();
		cards.add(g.getActor());

		g.withImage("res/img/level/g11 (3).png").position(333, 394).autoName();
		cards.add(g.getActor());

		g.withImage("res/img/level/g11 (3).png").position(467, 289).autoName();
		cards.add(g.getActor());

		g.withImage("res/img/level/g11 (3).png").position(193, 639).autoName();
		cards.add(g.getActor());

		g.withImage("res/img/level/g11 (3).png").position(381, 538).autoName();
		cards.add(g.getActor());

		g.withImage("res/img/level/g11 (3).png").position(215, 484).autoName();
		cards.add(g.getActor());

		g.withImage("res/img/level/g11 (3).png").position(70, 677).autoName();
		cards.add(g.getActor());

		g.withImage("res/img/level/g11 (3).png").position(77, 454).autoName();
		cards.add(g.getActor());

		g.withImage("res/img/level/g11 (3).png").position(45, 269).autoName();
		cards.add(g.getActor());

		g.withImage("res/img/level/g11 (3).png").position(346, 672).autoName();
		cards.add(g.getActor());

		g.withImage("res/img/level/g11 (3).png").position(499, 475).autoName();
		cards.add(g.getActor());

		// Must run after all cards are added, because it picks from cards and the list size sets
		// the index range.
		placeTarget();
		App.sound.playMusic("res/music/BGM_3.mp3");
	}

	/** Moves the target to the position of a random card and makes the cards draggable */
	private void placeTarget()
	{
		//the first two and the last two cards are never picked
		int index=game.random.nextInt(cards.size()-4)+2;

		System.out.println(index);

		// With twelve cards, nextInt(8)+2 gives an index from 2 to 9.
		Actor copyFrom=cards.get(index);

		ActorHelper.copyPosition(target,copyFrom);

		// One listener serves all twelve cards: each dragStart overwrites its stored offsets, and
		// drag moves whichever card the event targets.
		CardDragListener drag=new CardDragListener(this);

		for(Actor card:cards)
		{
			// Cards are made touchable so that they receive the drag events.
			card.setTouchable(Touchable.enabled);
			card.addListener(drag);
		}
	}
}
