package com.badlogic.gdx.graphics;

public final class bn extends cb
{		
	/**
	 * Level won by setting the dial to one fixed value.
	 */
	cd dial;
	
	public bn()
	{
		isReady=true;
		
		dh g=new dh(this);
		
		g.withImage("res/img/level/g3.jpg")
		 .position(0,0);

		dial=new cd();
		g.addActor(dial).position(210,160);
		
		String question=a.stringTable.get("g3.q1");

		g.addActor(new cn(question))
		 .position(179,1049)
		 .autoName();
		
		dial.setConfirmAction(new Runnable()
		{			
			@Override
			public void run()
			{
				// Only the value 87 wins; any other confirmed value loses.
				if(dial.getValue()==87)
					showWinMessage();
				else
					showLoseMessage();
			}
		});
		
		n.sound.playMusic("res/music/BGM_3.mp3");
	}
}
