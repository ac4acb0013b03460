/*
 * Moves an actor along a Bezier curve whose points are offsets from where the actor stands when
 * the action begins. MoveToAction supplies the duration and interpolation, begin records the start
 * point at the chosen alignment, and update adds the curve point for the current percent.
 */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Bezier;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;

public final class BezierMoveAction extends MoveToAction
{
	private Bezier<Vector2> curve;
	private float startX;
	private float startY;
	private Vector2 point = new Vector2();

	public BezierMoveAction(Bezier<Vector2> curve)
	{
		this.curve = curve;
	}

	@Override
	protected void begin()
	{
		this.startX = target.getX(getAlignment());
		this.startY = target.getY(getAlignment());
	}

	@Override
	protected void update(float percent)
	{
		curve.valueAt(point, percent);
		// With a start of (100,50) and a curve value of (20,-10) at percent 0.5, the aligned point
		// moves to (120,40).
		target.setPosition(startX + point.x, startY + point.y, getAlignment());
	}
}
