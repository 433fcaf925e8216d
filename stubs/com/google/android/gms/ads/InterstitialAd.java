/*
 * Stand-in for the Google Mobile Ads interstitial; an ad service is not rebuilt here. With no ad
 * network, every load fails, reported on the main thread after loadAd returns, unless a test's own
 * call to setLoadsSucceed has made loads succeed. A loaded ad shows a plain placeholder dialog;
 * closing it calls onAdClosed.
 */
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public class InterstitialAd {

    private static boolean sLoadsSucceed;

    private final Context mContext;
    private String mAdUnitId;
    private AdListener mAdListener;
    private boolean mLoaded;

    public InterstitialAd(Context context) {
        mContext = context;
    }

    /**
     * For tests only.
     */
    public static void setLoadsSucceed(boolean succeed) {
        sLoadsSucceed = succeed;
    }

    public void setAdUnitId(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        mAdListener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            mLoaded = sLoadsSucceed;
            if (!mLoaded && mAdListener != null) {
                mAdListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
            }
        });
    }

    public boolean isLoaded() {
        return mLoaded;
    }

    public void show() {
        mLoaded = false;
        TextView placeholder = new TextView(mContext);
        placeholder.setText("Ad " + mAdUnitId);
        placeholder.setPadding(48, 48, 48, 48);
        Dialog dialog = new Dialog(mContext);
        dialog.setContentView(placeholder);
        dialog.setOnDismissListener(d -> {
            if (mAdListener != null) {
                mAdListener.onAdClosed();
            }
        });
        dialog.show();
    }
}
