/*
 * Mutable integer point; ActorHelper.distanceFrom measures distances from it.
 */
package com.badlogic.gdx.graphics;

public final class IntPoint
{
	public int x, y;

	public IntPoint()
	{

	}

	public IntPoint(float x, float y)
	{
		// Truncates toward zero, so (2.9f, -1.5f) becomes (2, -1).
		this.x = (int) x;
		this.y = (int) y;
	}

	public IntPoint(int x, int y)
	{
		this.x = x;
		this.y = y;
	}
}
