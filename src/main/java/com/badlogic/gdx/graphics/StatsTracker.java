/*
 * Logs each analytics event and forwards it, with or without a value, to a platform listener when
 * one is set.
 */
package com.badlogic.gdx.graphics;

public final class StatsTracker {
	private KeyValueCallback listener;
	
	public final void setListener(KeyValueCallback listener){
		this.listener = listener;
	}
	public final void track(String event){
		App.log.info("统计："+event);
		if(listener!=null)listener.onEvent(event);
	}
	public final void track(String event,Object val){
		App.log.info("统计："+event+":"+val);
		if(listener!=null)listener.onEventWithValue(event,val);
	}
}
