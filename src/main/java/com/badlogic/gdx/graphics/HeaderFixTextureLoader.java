/*
 * Texture loader that restores marked image files before decoding them. When a .png or .jpg file
 * starts with the bytes 1 and 2 and is longer than 28 bytes, loadAsync overwrites its head and
 * tail with the stored header and trailer tables, then builds and prepares FileTextureData.
 * loadSync then creates the Texture, or reloads an existing one, forces linear filtering and
 * registers a TextureRegion and a Drawable under the file name in App.assets. A single shared
 * TextureHolder carries state from loadAsync to loadSync, so both calls for one file need to
 * happen before another file's loadAsync.
 */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.AsynchronousAssetLoader;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.TextureLoader.TextureParameter;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap.Format;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.FileTextureData;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;

public final class HeaderFixTextureLoader extends AsynchronousAssetLoader<Texture, TextureParameter>
{
	/**
	 * Reused for every file this loader handles.
	 */
	private TextureHolder holder = new TextureHolder();

	private static byte[] pngHeader = new byte[]
	{ (byte) 0x89, (byte) 0x50, (byte) 0x4E, (byte) 0x47, (byte) 0x0d, (byte) 0x0a, (byte) 0x1a, (byte) 0x0a, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x0D, (byte) 0x49, (byte) 0x48, (byte) 0x44, (byte) 0x52 };

	private static byte[] pngTrailer = new byte[]
	{ (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x49, (byte) 0x45, (byte) 0x4E, (byte) 0x44, (byte) 0xAE, (byte) 0x42, (byte) 0x60, (byte) 0x82, };

	private static byte[] jpegHeader = new byte[]
	{ (byte) 0xFF, (byte) 0xD8 };

	private static byte[] jpegTrailer = new byte[]
	{ (byte) 0xFF, (byte) 0xD9 };

	/**
	 * The first two bytes that mark a file whose header and trailer must be written back.
	 */
	private static byte firstMarker = 1;
	private static byte secondMarker = 2;


	public HeaderFixTextureLoader(FileHandleResolver resolver)
	{
		super(resolver);
	}

	@Override
	public Array<AssetDescriptor> getDependencies(String fileName, FileHandle file, TextureParameter parameter)
	{
		// The texture depends on no other assets.
		return null;
	}

	@Override
	public void loadAsync(AssetManager manager, String fileName, FileHandle file, TextureParameter parameter)
	{
		if (parameter != null && parameter.textureData != null)
		{
			// TextureData supplied by the caller is used as it is, together with the parameter's
			// texture to load into, if any.
			holder.data = parameter.textureData;
			holder.texture = parameter.texture;
		}
		else
		{
			holder.texture = null;
			Format format = null;
			boolean genMipMaps = false;
			if (parameter != null)
			{
				format = parameter.format;
				genMipMaps = parameter.genMipMaps;
				holder.texture = parameter.texture;
			}
			TextureHolder loaded = holder;
			FileTextureData data = null;
			if (file != null)
			{
				// The Pixmap decodes exactly this many bytes, starting at offset 0.
				int length = (int) file.length();

				byte[] tmpByte = file.readBytes();

				// files starting with the 1,2 marker get their real image header and trailer written back
				if (file.name().endsWith(".png"))
				{
					// The length check keeps the writes inside the array: the 16-byte header and
					// the 12-byte trailer together span 28 bytes.
					if (tmpByte[0] == firstMarker && tmpByte[1] == secondMarker && tmpByte.length > 28)
					{
						for (int i = 0; i < pngHeader.length; i++)
							tmpByte[i] = pngHeader[i];

						int pos = tmpByte.length - pngTrailer.length;
						for (int i = 0; i < pngTrailer.length; i++)
							tmpByte[i + pos] = pngTrailer[i];

						// After the restore, XORs the byte at the index equal to pngHeader[1]'s
						// value with that same value.
						tmpByte[pngHeader[1]] ^= pngHeader[1];
					}
				}
				else if (file.name().endsWith(".jpg"))
				{
					if (tmpByte[0] == firstMarker && tmpByte[1] == secondMarker && tmpByte.length > 28)
					{
						for (int i = 0; i < jpegHeader.length; i++)
							tmpByte[i] = jpegHeader[i];

						// pos is where the last trailer-length bytes begin, so in a 100-byte file
						// the two trailer bytes go to 98 and 99.
						int pos = tmpByte.length - jpegTrailer.length;
						for (int i = 0; i < jpegTrailer.length; i++)
							tmpByte[i + pos] = jpegTrailer[i];
					}
				}
				Pixmap pixmap = new Pixmap(tmpByte, 0, length);

				data = new FileTextureData(file, pixmap, format, genMipMaps);
			}

			loaded.data = data;
		}

		// Preparing here keeps the decoding in loadAsync and leaves only the texture upload to
		// loadSync.
		if (!holder.data.isPrepared()) holder.data.prepare();
	}

	@Override
	public Texture loadSync(AssetManager manager, String fileName, FileHandle file, TextureParameter parameter)
	{
		if (holder == null) return null;
		Texture texture = holder.texture;
		if (texture != null)
		{
			// An existing texture from the parameter is reloaded with the new data instead of a
			// new texture being created.
			texture.load(holder.data);
		}
		else
		{
			texture = new Texture(holder.data);
		}
		if (parameter != null)
		{
			texture.setFilter(parameter.minFilter, parameter.magFilter);
			texture.setWrap(parameter.wrapU, parameter.wrapV);
		}

		// This runs after the parameter's filters are applied, so linear filtering replaces any
		// filter the parameter set.
		texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		TextureRegion region = new TextureRegion(texture);
		// The region and the drawable are registered under the same fileName, so callers can look
		// them up by the texture's path.
		App.assets.add(fileName, region, TextureRegion.class);
		App.assets.add(fileName, new TextureRegionDrawable(region), Drawable.class);

		return texture;
	}
}
