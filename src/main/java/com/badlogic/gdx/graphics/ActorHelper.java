/*
 * Static geometry helpers for actors (distance, bounds, and copying size and position), plus an
 * instance part that builds images and labels from a SkinManager. Images and labels it creates
 * come back untouchable with a centered origin, so callers such as ActorBuilder have to enable
 * touch before they listen for input.
 */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;

public final class ActorHelper
{
	public static float distanceFrom(final Actor actor, IntPoint from)
	{
		final float dx = actor.getX() - from.x;
		final float dy = actor.getY() - from.y;
		// Measures from the actor's bottom-left corner, not its center: an actor at (3,4) is 5
		// away from (0,0).
		return (float) Math.sqrt(dx * dx + dy * dy);
	}

	/**
	 * Fills the caller's rectangle so no object is allocated, whereas boundsOf creates a new
	 * Rectangle on each call.
	 */
	public static void readBounds(Rectangle bounds, Actor actor)
	{
		bounds.x = actor.getX();
		bounds.y = actor.getY();
		bounds.width = actor.getWidth();
		bounds.height = actor.getHeight();
	}

	public static void resetSize(Actor actor)
	{
		// Sets the actor to the full screen size held in App, whatever its current size.
		actor.setSize(App.screenWidth, App.screenHeight);
	}

	public static void scaleSize(Actor actor, float scale)
	{
		actor.setSize(actor.getWidth() * scale, actor.getHeight() * scale);
	}

	public static void copySize(Actor sprite, Actor baseObj)
	{
		sprite.setSize(baseObj.getWidth(), baseObj.getHeight());
	}

	public static void alignTo(Actor sprite, Actor baseObj, int alignment)
	{
		// Reads baseObj's point for the alignment and moves the same point of sprite onto it; with
		// Align.center the two centers coincide.
		sprite.setPosition(baseObj.getX(alignment), baseObj.getY(alignment), alignment);
	}

	public static void copyPosition(Actor sprite, Actor baseObj)
	{
		sprite.setPosition(baseObj.getX(), baseObj.getY());
	}

	public static Rectangle boundsOf(Actor actor)
	{
		Rectangle r = new Rectangle();
		r.x = actor.getX();
		r.y = actor.getY();
		r.width = actor.getWidth();
		r.height = actor.getHeight();
		return r;
	}

	private SkinManager skin;

	public ActorHelper(SkinManager skin)
	{
		this.skin = skin;
	}

	public Image createImage(String skinName)
	{
		Drawable d = skin.findDrawable(skinName);
		Image img = new Image(d);
		img.setTouchable(Touchable.disabled);
		img.setOrigin(Align.center);
		return img;
	}

	public Label createLabel(String text, String fontName)
	{
		// A null text is replaced with an empty string, so a label is still created.
		if (text == null) text = "";
		Label lb = new Label(text, skin, fontName);
		lb.setTouchable(Touchable.disabled);
		lb.setAlignment(Align.center);
		lb.setOrigin(Align.center);
		return lb;
	}

	/**
	 * Same steps as ActorBuilder.enableCaptureDown, for any actor.
	 */
	public void enableCaptureTouch(Actor actor)
	{
		actor.setTouchable(Touchable.enabled);
		actor.addCaptureListener(TouchScaleListener.scaleUp);

	}
}
