/*
 * Group base that captures the game and its main stage at construction.
 */
package com.badlogic.gdx.graphics;

public class Panel extends BaseGroup{
	public GameCore game = GameCore.instance;
	public MainStage stage = game.mainStage;
}
