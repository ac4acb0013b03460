package com.badlogic.gdx.graphics;

final class CheckAnswerRunnable implements Runnable
{
	private Level22Scene outer;

	CheckAnswerRunnable(Level22Scene outer)
	{
		this.outer = outer;
	}

	@Override
	public void run()
	{
		int num = (Integer) this.outer.answerImage.getUserObject();

		// The level is won only if the answer image was shot, because shooting set its user object
		// to -1.
		if (num != this.outer.answer)
		{
			this.outer.winSoon();
		}
		else
		{
			this.outer.showLoseMessage();
		}
	}
}
