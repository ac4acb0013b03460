/*
 * Package-visible pair of texture data and an optional target texture that HeaderFixTextureLoader
 * hands from loadAsync to loadSync.
 */
package com.badlogic.gdx.graphics;

public final class TextureHolder
{
	TextureData data;
	Texture texture;
}
