/*
 * Screen base group that captures the game and its main stage when constructed.
 */
package com.badlogic.gdx.graphics;

public class BaseScreen extends BaseGroup {
	public GameCore game = GameCore.instance;
	public MainStage stage = game.mainStage;

}
