/*
 * Stage base class for the main and overlay stages that keeps the game singleton as read at
 * construction.
 */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.Viewport;

public class GameStage extends Stage{
	public GameCore game = GameCore.instance;
	public GameStage(Viewport viewport, Batch batch) {
		super(viewport, batch);
	}
	
}
