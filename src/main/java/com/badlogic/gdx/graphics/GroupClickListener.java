/*
 * DelayedClickListener with a fixed 1000 ms gap that calls onGroupClick only when the click target
 * is the given group itself.
 */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

public abstract class GroupClickListener extends DelayedClickListener
{

	private Group group;

	public GroupClickListener(Group group)
	{
		super(1000);
		this.group = group;
	}

	protected abstract void onGroupClick();

	@Override
	public final void onClick(Actor actor)
	{
		// A click whose target is a child of the group is ignored.
		if (actor == this.group)
		{
			onGroupClick();
		}
	}
}
