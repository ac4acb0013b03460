/*
 * Spawns one target per call. Rolls 1 to 6 spawn that number, so the answer comes up with a chance
 * of 2 in 7.
 */
package com.badlogic.gdx.graphics;

final class SpawnTargetRunnable implements Runnable
{
	private Level22Scene level;

	SpawnTargetRunnable(Level22Scene level)
	{
		this.level = level;
	}

	@Override
	public void run()
	{
		int num = this.level.game.random.nextInt(7) + 1;

		// a roll of 7 spawns the answer
		if (num > 6)
		{
			num = level.answer;
		}

		level.spawnTarget(num);
	}
}
