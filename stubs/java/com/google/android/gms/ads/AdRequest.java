// Stand-in for AdMob (an ad service is not rebuilt): it loads no ad, so its listener never hears of one.
package com.google.android.gms.ads;

public final class AdRequest {

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
