// Stand-in for the Google Mobile Ads interstitial ad (an ad service is not rebuilt here).
// No ad is ever loaded, so isLoaded() is always false and show() has nothing to show.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public boolean isLoaded() {
        // This is always false, whereas the real class returns true once an ad has loaded.
        return false;
    }

    public void show() {
    }
}
