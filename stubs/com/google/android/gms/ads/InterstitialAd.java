// Stand-in for the ad library's interstitial (ads are not rebuilt here): no ad network answers, so
// nothing loads, isLoaded() is false and show() shows nothing; requests are only logged.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
	private String adUnitId;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	/**
	 * Drops the listener; the real class calls it back on ad events.
	 */
	public void setAdListener(AdListener listener) {
	}

	public void loadAd(AdRequest request) {
		Log.i("Ads", "InterstitialAd.loadAd " + adUnitId);
	}

	public boolean isLoaded() {
		return false;
	}

	public void show() {
		Log.i("Ads", "InterstitialAd.show");
	}
}
