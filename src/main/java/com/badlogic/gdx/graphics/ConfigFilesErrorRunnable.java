/*
 * Throws a GdxRuntimeException when run, so posting it makes the failure surface on the
 * application thread.
 */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.utils.GdxRuntimeException;

final class ConfigFilesErrorRunnable implements Runnable
{

	@Override
	public void run()
	{
		throw new GdxRuntimeException("e");
	}

}
