/*
 * Relays purchase results from the platform to a registered callback and applies bought items:
 * ad-free status, or a lamp count looked up in the special config.
 */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.utils.JsonValue;

public final class OrderController extends App implements StringCallback {
	private boolean enabled = true;
	private StringCallback callback;
	public final void setCallback(StringCallback callback) {
		this.callback = callback;
	}
	@Override
	public final void onResult(String result) {
		log.info("order:"+result);
		// With ordering off or no callback, the user gets the unsupported-purchase toast instead.
		if (!enabled || callback == null) {
			log.info("ininiin:");
			String product = game.localeConfig.getText("shop.nosupport");
			stage.showToast(product);
		} else {
			if (callback != null) {
				game.moduleController.stats.track("s_cb",result);
				callback.onResult(result);
			}
		}
	}
	public final void purchase(String flag){
		if(flag==null)return;
		game.moduleController.stats.track("s_bg",flag);
		if("adfree".equals(flag)){
			stage.showAdFree();
		}else if(flag.startsWith("deng")){
			JsonValue temp = game.localeConfig.specialConfig.get("gs");
			int count=0;
			for(JsonValue val: temp){
				// If the gs entry matching the flag has num 10, 10 lamps are granted; an unmatched
				// flag grants 0 but still shows the reward dialog.
				if(val.getString("flag").equals(flag)){
					count = Integer.parseInt(val.getString("num"));
					break;
				}
			}
			stage.showReward(count);
		}
	}
}
