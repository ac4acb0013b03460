/*
 * Shows a NumberPicker dial under a localized question; confirming the dial shows the win message
 * when its value is 87 and the lose message for any other value.
 */
package com.badlogic.gdx.graphics;

public final class FixedDialLevel extends ResultPanel
{		
	NumberPicker dial;
	
	public FixedDialLevel()
	{
		isReady=true;
		
		ActorBuilder g=new ActorBuilder(this);
		
		g.withImage("res/img/level/g3.jpg")
		 .position(0,0);

		dial=new NumberPicker();
		g.addActor(dial).position(210,160);
		
		String question=game.localeConfig.getText("g3.q1");

		g.addActor(new TextLabel(question))
		 .position(179,1049)
		 .autoName();
		
		dial.setConfirmAction(new Runnable()
		{			
			@Override
			public void run()
			{
				if(dial.getValue()==87)
					showWinMessage();
				else
					showLoseMessage();
			}
		});
		
		App.sound.playMusic("res/music/BGM_3.mp3");
	}
}
