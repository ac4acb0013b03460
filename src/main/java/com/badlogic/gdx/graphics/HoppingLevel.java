/*
 * Builds a timed level in which a mover hops left four times past four draggable cells, and each
 * landing removes from the stage any cell whose bounds overlap the mover. Tapping the mover enough
 * times knocks it over and shows the win message. If the four hops finish first, the start cell
 * tips over, touch is locked and failSoon ends the level. Both outcomes run as actions on the
 * mover.
 */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;
import java.util.List;

public final class HoppingLevel extends ResultPanel
{
	List<Actor> cells=new ArrayList<Actor>(4);
	Actor startCell;
	Actor mover;
	
	public HoppingLevel()
	{	
		ActorBuilder g=new ActorBuilder(this);
		
		g.withImage("res/img/level/g4.jpg")
		 .position(0,0);
		
		g.withImage("res/img/level/g4_6.png")
		 .position(558,938)
		 .autoName();
		
		g.withImage("res/img/level/g4_5.png")
		 .position(-8,860)
		 .autoName();
		
		String question=game.localeConfig.getText("g4.q1");
			
		g.addActor(new TextLabel(question))
		 .position(95,976)
		 .autoName();
		
		g.withImage("res/img/com/r1.png")
		 .scale(0.8f)
		 .position(33,301)
		 .autoName();
		
		startCell=g.getActor();
		
		g.withImage("res/img/level/g4_1.png")
		 .scale(0.9f)
		 .position(536,310)
		 .enableTouch()
		 .autoName();
		
		mover=g.getActor();
		
		g.withImage("res/img/level/g4_2.png")
		 .scale(0.8f)
		 .position(112,92)
		 .autoName();
		
		// Each cell gets its own CellDragListener, so every cell keeps its own drag offsets.
		g.addListener(new CellDragListener(this));
		cells.add(g.getActor());
		
		g.withImage("res/img/level/g4_3.png")
		 .scale(0.8f)
		 .position(386,112)
		 .autoName();
		
		g.addListener(new CellDragListener(this));
		cells.add(g.getActor());
		
		g.withImage("res/img/level/g4_4.png")
		 .scale(0.8f)
		 .position(250,116)
		 .autoName();
		
		g.addListener(new CellDragListener(this));
		cells.add(g.getActor());
		
		g.withImage("res/img/level/g4_7.png")
		 .scale(0.8f)
		 .position(516,98)
		 .autoName();
		
		g.addListener(new CellDragListener(this));
		cells.add(g.getActor());
		
		// Wins if the mover gets enough taps within the time limit given to MultiClickListener.
		mover.addListener(new MultiClickListener(2000,7)
		{						
			@Override
			protected void onMultiClick()
			{
				lockTouch();
				mover.setOrigin(Align.bottomRight);
				mover.setRotation(-90);
				mover.moveBy(-150,0);
				// This order matters: clearActions stops the hop sequence so that its fail steps
				// never run, and it comes before the delayed win is added, so that the win action
				// is not cleared too.
				mover.clearActions();
				App.sound.playSound("res/sound/game4_dead.mp3");
				
				DelayAction a=Actions.delay(1,Actions.run(new Runnable()
				{					
					@Override
					public void run()
					{
						showWinMessage();
					}
				}));
				
				mover.addAction(a);
			}

			@Override
			public boolean touchDown(InputEvent event,float x,float y,int pointer,int button)
			{
				App.sound.playSound("res/sound/game15_hit.mp3");
				// Plays a hit sound on each press, then hands over to MultiClickListener's own
				// handling and returns its result.
				return super.touchDown(event,x,y,pointer,button);
			}
		});
				
		Runnable moveCheck=new Runnable()
		{			
			@Override
			public void run()
			{
				App.sound.playSound("res/sound/game15_move.mp3");
				
				Rectangle moverBounds=ActorHelper.boundsOf(mover);
				
				for(Actor cell:cells)
				{
					Rectangle cellBounds=ActorHelper.boundsOf(cell);
					
					// remove() detaches the cell from its parent, not from cells, so the loop is
					// not disturbed and a removed cell is still tested after later hops.
					if(moverBounds.overlaps(cellBounds))
						cell.remove();
				}
			}
		};
		
		// Each hop waits 1.5 s, then moves 50 left and 60 up, then 50 left and 60 down over 0.6 s,
		// a net 100 left; after four hops, about 8.4 s, the mover is at x 136, 400 left of its
		// start at 536.
		SequenceAction a=Actions.sequence(
			Actions.repeat(4,
				Actions.sequence(
					Actions.delay(1.5f),
					Actions.moveBy(-50,60,0.3f),
					Actions.moveBy(-50,-60,0.3f),
					Actions.run(moveCheck)
				)
			),
			Actions.run(new Runnable()
			{				
				@Override
				public void run()
				{
					startCell.setOrigin(Align.bottomLeft);
					startCell.setRotation(90);
					startCell.moveBy(150,0);
					
					lockTouch();
				}
			}),
			Actions.run(new Runnable()
			{					
				@Override
				public void run()
				{
					App.sound.playSound("res/sound/game4_dead.mp3");

					failSoon();
				}
			})
		);
		
		mover.addAction(a);
		
		App.sound.playMusic("res/music/BGM_1.mp3");
	}
}
