/*
 * Fluent helper that puts a scene2d actor into a parent group and then configures it through
 * chained calls. One of addActor, withImage, withLabel or withColoredLabel has to run first,
 * because it sets the current actor that the other methods act on. Each of those four also adds
 * the actor to the parent, so they need the parent from the one-argument constructor. Images and
 * labels come from the ActorHelper in App.actors, and the path or text passed in is kept so that
 * autoName can build a name from it.
 */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

public final class ActorBuilder
{

	private Group parent;
	private Actor actor;
	/**
	 * Read when the builder is created, so App.actors has to be set before that.
	 */
	private ActorHelper helper = App.actors;
	/**
	 * Last image path or label text given to a with... method; autoName reads it for images and
	 * buttons.
	 */
	private String text;

	public ActorBuilder()
	{
	}

	public ActorBuilder(Group parent)
	{
		this();
		this.parent = parent;
	}

	public ActorBuilder scale(float scale)
	{
		// Multiplies the current size, so calling scale(2) twice turns a 100x50 actor into
		// 400x200.
		ActorHelper.scaleSize(actor, scale);
		return this;
	}

	public ActorBuilder position(float x, float y)
	{
		actor.setPosition(x, y);
		return this;
	}

	public ActorBuilder positionAligned(float x, float y, int alignment)
	{
		actor.setPosition(x, y, alignment);
		return this;
	}

	public ActorBuilder rotation(int degrees)
	{
		actor.setRotation(degrees);
		return this;
	}

	public ActorBuilder addActor(Actor actor)
	{
		this.actor = actor;
		parent.addActor(actor);
		return this;
	}

	public ActorBuilder addListener(EventListener listener)
	{
		// Touch is enabled first because ActorHelper creates images and labels untouchable, and
		// without this the listener would get no events.
		enableTouch();
		actor.addListener(listener);
		return this;
	}

	public ActorBuilder onTap(final Runnable run)
	{
		enableTouch();
		// Wrapping the runnable in a DelayedClickListener with its 1000 ms default drops taps that
		// follow an accepted tap within that time.
		DelayedClickListener listener = new DelayedClickListener()
		{
			@Override
			public void onClick(Actor actor)
			{
				run.run();
			}
		};
		actor.addListener(listener);
		return this;
	}

	public ActorBuilder withImage(String imagePath)
	{
		this.text = imagePath;
		return addActor(helper.createImage(imagePath));
	}

	public ActorBuilder withLabel(String labelName, String fontStyle)
	{
		this.text = labelName;
		return addActor(helper.createLabel(labelName, fontStyle));
	}

	public ActorBuilder withColoredLabel(String labelName, String fontStyle, Color color)
	{
		this.text = labelName;
		Label lb = helper.createLabel(labelName, fontStyle);
		lb.setColor(color);
		return addActor(lb);
	}

	public Actor getActor()
	{
		return actor;
	}

	public ActorBuilder hide()
	{
		actor.setVisible(false);
		return this;
	}

	public ActorBuilder centerAt(float x, float y)
	{
		actor.setPosition(x, y, Align.center);
		return this;
	}

	public ActorBuilder setOriginBottom(int offsetx)
	{
		actor.setOrigin(Align.bottom);
		return this;
	}

	public ActorBuilder named(String name)
	{
		actor.setName(name);
		return this;
	}

	public ActorBuilder center()
	{
		// Uses half of the parent's own size, so an 800x480 parent puts the actor's center at
		// (400, 240) in the parent's coordinates.
		actor.setPosition(parent.getWidth() / 2, parent.getHeight() / 2, Align.center);
		return this;
	}

	public ActorBuilder size(float w, float h)
	{
		actor.setSize(w, h);
		return this;
	}

	public ActorBuilder originCenter()
	{
		actor.setOrigin(Align.center);
		return this;
	}

	public ActorBuilder autoName()
	{
		String autoName = null;
		if (this.actor instanceof Label)
		{
			// Labels are named from toString; images and buttons are named from the text after the
			// last slash, so "ui/btn_ok" gives "left-btn_ok".
			autoName = "left-" + actor.toString();
		}
		else if (this.actor instanceof Image || this.actor instanceof Button)
		{
			int idx = this.text.lastIndexOf("/");
			// A slash at index 0 fails idx > 0, so "/a" keeps its slash and becomes "left-/a".
			if (idx > 0) autoName = "left-" + this.text.substring(idx + 1);
			else autoName = "left-" + this.text;
		}
		else
		{
			autoName = "left-" + this.actor.getClass().getSimpleName();
		}
		this.actor.setName(autoName);
		return this;
	}

	public ActorBuilder enableTouch()
	{
		actor.setTouchable(Touchable.enabled);
		return this;
	}

	public ActorBuilder enableCaptureDown()
	{
		enableTouch();
		// Capture listeners see touch events before the actor's normal listeners do;
		// enableCaptureUp does the same with scaleDown.
		actor.addCaptureListener(TouchScaleListener.scaleUp);
		return this;
	}

	public ActorBuilder enableCaptureUp()
	{
		enableTouch();
		actor.addCaptureListener(TouchScaleListener.scaleDown);
		return this;
	}

}
