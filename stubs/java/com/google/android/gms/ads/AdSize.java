// Stand-in for AdMob (an ad service is not rebuilt): it loads no ad, so its listener never hears of one.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();
}
