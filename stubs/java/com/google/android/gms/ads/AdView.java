// Stand-in for AdMob (an ad service is not rebuilt): it loads no ad, so its listener never hears of one.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
    }

    /**
     * Empty, unlike AdMob, which loads an ad here.
     */
    public void loadAd(AdRequest request) {
    }
}
