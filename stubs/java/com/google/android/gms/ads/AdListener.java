// Stand-in for AdMob (an ad service is not rebuilt): it loads no ad, so its listener never hears of one.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
