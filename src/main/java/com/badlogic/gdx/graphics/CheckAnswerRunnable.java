/*
 * Final check after all spawns: the level is won only if the answer image was shot, which
 * ShootListener marks by setting its number to -1.
 */
package com.badlogic.gdx.graphics;

final class CheckAnswerRunnable implements Runnable
{
	private Level22Scene level;

	CheckAnswerRunnable(Level22Scene level)
	{
		this.level = level;
	}

	@Override
	public void run()
	{
		int num = (Integer) this.level.answerImage.getUserObject();

		if (num != this.level.answer)
		{
			this.level.winSoon();
		}
		else
		{
			this.level.showLoseMessage();
		}
	}
}
