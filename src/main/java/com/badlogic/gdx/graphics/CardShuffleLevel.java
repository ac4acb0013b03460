/*
 * Builds a guessing level where a top row and a bottom row each show one card that changes to a
 * random different card every 0.3 seconds until the player taps one of three buttons. Each row is
 * a stack of three images at one spot, and topIndex and bottomIndex, shared by shuffleCards, the
 * button listeners and the delayed check, say which image is visible. The first tap stops the
 * shuffle, fixes both rows and, one second later, shows the win or lose message; later taps only
 * change the top card.
 */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import java.util.ArrayList;

public final class CardShuffleLevel extends ResultPanel
{
	/**
	 * Index of the visible top card, 0 to 2; both indices stay 0 until shuffleCards first runs.
	 */
	int topIndex;
	int bottomIndex;
	/**
	 * Set by the first button tap, so only that tap reveals the bottom card and schedules the
	 * result check.
	 */
	boolean revealed=false;
	ArrayList<Actor> topCards;
	ArrayList<Actor> bottomCards;
	/**
	 * Kept in a field so that each button can remove the endless shuffle from this panel.
	 */
	Action shuffleAction;
	
	public CardShuffleLevel()
	{
		isReady=true;
		
		ActorBuilder g=new ActorBuilder(this);
		
		g.withImage("res/img/level/g29.jpg")
		 .position(0,0);

		String question=game.localeConfig.getText("g29.q1");
		
		g.addActor(new TextLabel(question))
		 .position(193,629)
		 .autoName();
		
		App.skins.preload("res/img/level/g29_12.png","res/img/level/g29_1.png");
		App.skins.preload("res/img/level/g29_22.png","res/img/level/g29_2.png");
		App.skins.preload("res/img/level/g29_32.png","res/img/level/g29_3.png");
		
		String label1=game.localeConfig.getText("g29.s1");
		String label2=game.localeConfig.getText("g29.s2");
		
		g.withLabel(label1,"black30")
		 .position(171,565)
		 .autoName();
		
		g.withLabel(label2,"black30")
		 .position(527,565)
		 .autoName();
		
		topCards=new ArrayList<Actor>(3);
		bottomCards=new ArrayList<Actor>(3);
		
		// The three bottom images share one position, so visibility alone decides which one is
		// seen.
		g.withImage("res/img/level/g29_1.png")
		 .position(503,428)
		 .autoName();
		bottomCards.add(g.getActor());
		
		g.withImage("res/img/level/g29_2.png")
		 .position(503,428)
		 .autoName();
		bottomCards.add(g.getActor());
		
		g.withImage("res/img/level/g29_3.png")
		 .position(503,428)
		 .autoName();
		bottomCards.add(g.getActor());
		
		g.withImage("res/img/level/g29_12.png")
		 .position(133,429)
		 .autoName();
		topCards.add(g.getActor());
		
		g.withImage("res/img/level/g29_22.png")
		 .position(133,429)
		 .autoName();
		topCards.add(g.getActor());
		
		g.withImage("res/img/level/g29_32.png")
		 .position(133,429)
		 .autoName();
		topCards.add(g.getActor());
		
		g.withImage("res/img/level/g24 (6).png")
		 .size(420, 130)
		 .position(139,215)
		 .autoName();
		
		// First of three buttons; tapping the button for index i shows top card i, and each button
		// uses the same image as that top card.
		g.withImage("res/img/level/g29_12.png")
		 .position(185,229)
		 .autoName();
		
		g.addListener(new SoundClickListener()
		{				
			@Override
			public void onClick(Actor target)
			{
				removeAction(shuffleAction);
				
				for(Actor t:topCards)
					t.setVisible(false);
				
				topIndex=0;
				topCards.get(0).setVisible(true);
				
				if(!revealed)
				{
					revealed=true;

					for(Actor t:bottomCards)
						t.setVisible(false);
					
					// Bottom is set two steps after top, modulo 3: top 0 gives bottom 2, top 1
					// gives 0, and top 2 gives 1.
					bottomIndex=(topIndex+2)%3;
					bottomCards.get(bottomIndex).setVisible(true);
					
					addAction(Actions.delay(1,Actions.run(new Runnable()
					{					
						@Override
						public void run()
						{
							// True exactly when bottomIndex equals (topIndex+1)%3, for example top
							// 2 and bottom 0; the fields are read when the delay ends, so a tap
							// during that second changes topIndex first.
							boolean solved=!(topIndex>bottomIndex?
									(topIndex-bottomIndex==1):
									(bottomIndex-topIndex!=1));
							
							if(solved)
								showWinMessage();
							else
								showLoseMessage();
						}
					})));
				}
			}
		});
		
		// Second button, index 1; its listener repeats the steps of the first button's listener.
		g.withImage("res/img/level/g29_22.png")
		 .position(303,228)
		 .autoName();
		
		g.addListener(new SoundClickListener()
		{				
			@Override
			public void onClick(Actor target)
			{
				removeAction(shuffleAction);
				
				for(Actor t:topCards)
					t.setVisible(false);				
				
				topIndex=1;
				topCards.get(1).setVisible(true);
				
				if(!revealed)
				{
					revealed=true;
					
					for(Actor t:bottomCards)
						t.setVisible(false);					
					
					bottomIndex=(topIndex+2)%3;
					bottomCards.get(bottomIndex).setVisible(true);
					
					addAction(Actions.delay(1,Actions.run(new Runnable()
					{					
						@Override
						public void run()
						{
							boolean solved=!(topIndex>bottomIndex?
									(topIndex-bottomIndex==1):
									(bottomIndex-topIndex!=1));
							
							if(solved)
								showWinMessage();
							else
								showLoseMessage();
						}
					})));
				}
			}
		});
		
		// Third button, index 2.
		g.withImage("res/img/level/g29_32.png")
		 .position(431,228)
		 .autoName();
		
		g.addListener(new SoundClickListener()
		{				
			@Override
			public void onClick(Actor target)
			{
				removeAction(shuffleAction);
				
				for(Actor t:topCards)
					t.setVisible(false);		
				
				topIndex=2;
				topCards.get(2).setVisible(true);
				
				if(!revealed)
				{
					revealed=true;
					
					for(Actor t:bottomCards)
						t.setVisible(false);		
					
					bottomIndex=(topIndex+2)%3;
					bottomCards.get(bottomIndex).setVisible(true);
					
					addAction(Actions.delay(1,Actions.run(new Runnable()
					{					
						@Override
						public void run()
						{
							boolean solved=!(topIndex>bottomIndex?
									(topIndex-bottomIndex==1):
									(bottomIndex-topIndex!=1));
							
							if(solved)
								showWinMessage();
							else
								showLoseMessage();
						}
					})));
				}
			}
		});
		
		// Runs once before the repeating action starts, so each row shows a single card before the
		// first 0.3 second delay ends.
		shuffleCards();
		
		shuffleAction=Actions.forever(Actions.delay(0.3f,Actions.run(new Runnable()
		{				
			@Override
			public void run()
			{
				shuffleCards();
			}
		})));
		
		addAction(shuffleAction);
		
		App.sound.playMusic("res/music/BGM_2.mp3");
	}
	
	/** Shows a random card in each row, never the same one as before. */
	public final void shuffleCards()
	{
		for(Actor t:topCards)
			t.setVisible(false);		

		// A repeat of the previous index moves on to the next one, so the card always changes but
		// not uniformly: with top 0, draws 0 and 1 both give 1 and only a draw of 2 gives 2.
		int nextTop=game.random.nextInt(topCards.size());
		
		if(nextTop==this.topIndex)
			nextTop=(nextTop+1)%topCards.size();
		
		this.topIndex=nextTop;
		
		topCards.get(this.topIndex).setVisible(true);
		
		for(Actor t:bottomCards)
			t.setVisible(false);		
		
		int nextBottom=game.random.nextInt(bottomCards.size());
		
		if(nextBottom==this.bottomIndex)
			nextBottom=(nextBottom+1)%bottomCards.size();
		
		this.bottomIndex=nextBottom;
		
		bottomCards.get(this.bottomIndex).setVisible(true);
	}
}
