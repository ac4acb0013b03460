/*
 * Persists game progress in preferences and maps stage numbers to level ids in a per-install
 * shuffled order. The constructor loads saved data and then builds the order, drawing a seed from
 * GameCore's random on first run and storing it under gkey. writeTo and applyData convert lamps,
 * stages cleared and the sound switch to and from their stored keys.
 */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public final class GameData2 extends SaveableData {
	public IntSetting currentStage = new IntSetting(1);
	public IntSetting levelId = new IntSetting(1);
	public IntSetting stagesCleared = new IntSetting(0);
	public IntSetting lamps = new IntSetting(0);
	
	private ArrayList<Integer> levelOrder = new ArrayList<Integer>(30);
	public GameData2(){
		prefs = Gdx.app.getPreferences("com.google.admob.hum2");
		load();
		initLevelOrder();
	}
	// the first six and the last four entries keep their place; the rest is shuffled with a stored per-install seed
	private void initLevelOrder() {
		// String.split drops the trailing empty item, so items.length is 30, and indexes 6 to 25,
		// twenty ids, are the shuffled part.
		String str="1,9,7,6,18,4,12,22,5,8,14,3,15,16,30,17,19,29,25,27,10,11,26,28,23,20,2,13,21,24,";
		String[] items = str.split(",");
		for(int i=0;i<6;i++){
			levelOrder.add(Integer.parseInt(items[i]));
		}
		int seed;
		if(data.contains("gkey")){
			seed = data.getInteger("gkey");
		}else{
			seed = GameCore.instance.random.nextInt(1000);
			data.putInteger("gkey",seed);
			markDirty();
		}
		ArrayList<Integer> part2 = new ArrayList<Integer>(20);
		for(int i=6;i<items.length-4;i++){
			part2.add(Integer.parseInt(items[i]));
		}
		// java.util.Random with the same seed gives the same permutation, so the stored seed
		// reproduces the order on every launch.
		Collections.shuffle(part2, new Random(seed));
		for(int i:part2)	levelOrder.add(i);
		for(int i=items.length-4;i<items.length;i++){
			levelOrder.add(Integer.parseInt(items[i]));
		}
	}
	public final int getLevel(int stage) {
		// Stages are 1-based: stage 1 gives the first id, and a stage outside 1 to 30 throws
		// IndexOutOfBoundsException.
		return levelOrder.get(stage-1);
	}


	@Override
	protected final void writeTo(Preferences prefs) {
		prefs.putInteger("dn", lamps.get());
		prefs.putInteger("cn", stagesCleared.get());
		prefs.putBoolean("sound", App.sound.isEnabled());
		
	}
	@Override
	protected final void applyData(PropertiesPreferences prefs) {

		// A player with no saved value starts with 6 lamps.
		lamps.set(prefs.getInteger("dn", 6));
		stagesCleared.set(prefs.getInteger("cn", 0));
		boolean on = prefs.getBoolean("sound", true);
		if(on) {
			App.sound.enable();
			App.sound.playMusic();
		}
	}
}
