/*
 * Compares an MD5 hex digest of the app's first signing certificate with the "and_sign" text from
 * the locale config on supported devices. On a mismatch it schedules a stage action that, after 3
 * to 5 minutes, turns off touch, clears the stage root and stops the music, and logs a stats
 * event. As a DoneCallback, onDone opens the system share chooser with a plain-text message.
 */
package com.badlogic.gdx.graphics;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;

import java.security.MessageDigest;
import java.util.Random;

public final class ShareSignatureChecker extends App implements DoneCallback {
  private Activity activity;
  
  private String signature;
  
  public ShareSignatureChecker(Activity paramActivity) {
    this.activity = paramActivity;
    if (DeviceInfo.isSupported()) {
      String str1 = game.localeConfig.getText("and_sign");
      // The digest is computed once and kept in signature.
      if (this.signature == null)
        this.signature = computeSignature(); 
      String str2 = this.signature;
      // on a signature mismatch, shut the stage down after a random delay of 3 to 5 minutes
      if (str1 != null && !str1.equals(str2)) {
        Random random = new Random();
        // nextInt(3) gives 0 to 2, so the delay is 180, 240 or 300 seconds.
        int j = (random.nextInt(3) + 3) * 60;
        DelayAction delayAction = Actions.delay(j, Actions.run(new Runnable() {
                
                @Override
                public final void run() {
                  // With touch off and the root's children removed, nothing is left to draw or
                  // tap.
                  stage.getRoot().setTouchable(Touchable.disabled);
                  stage.getRoot().clear();
                  App.sound.stopMusic();
                }
              }));
        stage.addAction(delayAction);
        game.moduleController.stats.track("s_acs");
        log.debug("go:" + j);
      } 
    } 
  }
  
  /**
   * Reads the package's signatures (flag 64 is PackageManager.GET_SIGNATURES), digests the first
   * one with MD5 and hex-encodes it. If the package isn't found, null is returned, which any
   * non-null expected value won't equal.
   */
  private String computeSignature() {
    PackageManager packageManager = this.activity.getBaseContext().getPackageManager();
    String str1 = this.activity.getApplicationInfo().packageName;
    String str2 = null;
    try {
      PackageInfo packageInfo = packageManager.getPackageInfo(str1, 64);
      byte[] arrayOfByte = packageInfo.signatures[0].toByteArray();
      MessageDigest messageDigest = getDigest("MD5");
      str2 = HexEncoder.encode(messageDigest.digest(arrayOfByte));
    } catch (android.content.pm.PackageManager.NameNotFoundException nameNotFoundException) {}
    return str2;
  }
  
  @Override
  public final void onDone() {
    // Builds an ACTION_SEND intent carrying plain text and shows it through a chooser so the user
    // picks the target app.
    Intent intent = new Intent("android.intent.action.SEND");
    intent.setType("text/plain");
    intent.putExtra("android.intent.extra.TEXT", "abc");
    this.activity.startActivity(Intent.createChooser(intent, "分享"));
  }
}
