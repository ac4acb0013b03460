/*
 * Builds a counting level: a random answer from 0 to 3 decides how many of three toggle images
 * appear among fixed images, and the player enters a count on a NumberPicker. Three cover images
 * added last carry drag listeners so they can be moved. Confirming wins when the dial equals
 * answer+8.
 */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.scenes.scene2d.Actor;

public final class ToggleCountLevel extends ResultPanel
{		
	NumberPicker dial;
	private TextLabel label;
	private Actor firstToggle;
	private Actor secondToggle;
	private Actor thirdToggle;
	int answer;
	
	public ToggleCountLevel()
	{
		isReady=true;
		
		ActorBuilder g=new ActorBuilder(this);
		
		g.withImage("res/img/level/g5.jpg")
		 .position(0,0);
		
		dial=new NumberPicker();
		
		g.addActor(dial)
		 .position(190,170);
		
		label=new TextLabel();
		label.setText(game.localeConfig.getText("g5.q1"));
		
		g.addActor(label)
		 .position(179,1000);
		
		// The check reads answer only when the dial is confirmed, so it sees the value assigned
		// later in this constructor.
		dial.setConfirmAction(new Runnable()
		{			
			@Override
			public void run()
			{
				// Example: answer 2 shows two toggles and expects the dial to read 10.
				if(dial.getValue()==answer+8)
					showWinMessage();
				else
					showLoseMessage();
			}
		});
		
		g.withImage("res/img/level/g5_2.png")
		 .position(461,527)
		 .autoName();
		
		firstToggle=g.getActor();
		
		g.withImage("res/img/level/g5_3.png")
		 .position(57,639)
		 .autoName();
		
		g.withImage("res/img/level/g5_5.png")
		 .position(455,733)
		 .autoName();
		
		g.withImage("res/img/level/g5_6.png")
		 .position(309,478)
		 .autoName();
		
		g.withImage("res/img/level/g5_7.png")
		 .position(107,498)
		 .autoName();
	
		g.withImage("res/img/level/g5_6.png")
		 .position(83,550)
		 .rotation(60)
		 .scale(0.5f)
		 .autoName();
		
		secondToggle=g.getActor();
		
		g.withImage("res/img/level/g5_3.png")
		 .position(195,599)
		 .rotation(60)
		 .autoName();
	
		g.withImage("res/img/level/g5_3.png")
		 .position(466,600)
		 .rotation(10)
		 .scale(0.5f)
		 .autoName();
		
		g.withImage("res/img/level/g5_2.png")
		 .position(302,668)
		 .rotation(90)
		 .scale(0.5f)
		 .autoName();
		
		thirdToggle=g.getActor();
		
		g.withImage("res/img/level/g5_8.png")
		 .position(55,673)
		 .autoName();
		
		g.addListener(new CoverDragListener(this));
		
		g.withImage("res/img/level/g5_1.png")
		 .position(295,604)
		 .autoName();
		
		g.addListener(new CoverDragListener(this));
		
		g.withImage("res/img/level/g5_4.png")
		 .position(454,533)
		 .autoName();
		
		g.addListener(new CoverDragListener(this));
	
		answer=game.random.nextInt(4);
		
		// The array order sets which toggles appear first: answer 1 shows only thirdToggle, answer
		// 2 adds firstToggle, answer 3 shows all three, and answer 0 hides all three.
		Actor[] toggles=new Actor[] { thirdToggle, firstToggle, secondToggle };
	
		// shows as many of the toggles as the random answer says
		for(int i=0;i<3;i++)
		{
			boolean visible=answer>i;
			toggles[i].setVisible(visible);
		}
		
		App.sound.playMusic("res/music/BGM_3.mp3");
	}	
}
