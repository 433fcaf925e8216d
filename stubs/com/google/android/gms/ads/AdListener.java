/*
 * Stand-in for the Google Mobile Ads listener; an ad service is not rebuilt here.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
