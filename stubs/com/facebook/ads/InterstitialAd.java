// Stand-in for the Facebook Audience Network interstitial ad (an ad service is not rebuilt here).
// The app only declares fields of this type, so it has no members.
package com.facebook.ads;

/**
 * This class is empty, unlike the real one, which has constructors, loadAd and show.
 */
public class InterstitialAd {
}
