/*
 * Runnable that hands a LevelPlay native ad and its AdInfo to one of two static LevelPlayNativeAd
 * callbacks.
 */
package nativead;

import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

public final class NativeAdTask implements Runnable {
   // Selects which native ad callback run() calls.
   public final int mode;
   public final LevelPlayNativeAd ad;
   public final AdInfo info;

   public NativeAdTask(LevelPlayNativeAd ad, AdInfo info, int mode) {
      this.mode = mode;
      this.ad = ad;
      this.info = info;
   }

   public final void run() {
      // Mode 0 calls d and any other value calls f, always with the ad and info captured at
      // construction.
      switch (this.mode) {
         case 0:
            LevelPlayNativeAd.d(this.ad, this.info);
            break;
         default:
            LevelPlayNativeAd.f(this.ad, this.info);
      }
   }
}
