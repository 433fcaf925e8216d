/*
 * Base activity that applies the stored dark-theme choice when created and, on each resume, loads
 * a banner and an interstitial ad if the layout has an adView. Both ads share one AdRequest, built
 * on the first resume and then reused. The interstitial is also created only once and is reloaded
 * on every resume. Closing the interstitial finishes the activity.
 */
package com.elmenix.tipcalculator;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class BaseActivity extends AppCompatActivity {

    private AdView mAdView;
    protected InterstitialAd mInterstitialAd;
    protected AdRequest mAdRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // Sets the app-wide default night mode, not only this activity's; a missing key means the
        // light theme.
        AppCompatDelegate.setDefaultNightMode(prefs.getBoolean(AppConstants.DARK_THEME, false) ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }

    @Override
    protected void onResume() {
        super.onResume();

        mAdView = findViewById(R.id.adView);

        // Layouts without R.id.adView skip all ad loading, the interstitial included.
        if (mAdView == null)
            return;

        // Built once per activity instance and reused by both the banner and the interstitial
        // loads.
        if (mAdRequest == null) {
            mAdRequest = new AdRequest.Builder()
                    .addTestDevice("EDA2C739E37C6E6B6706A3B5923B5296")
                    .addTestDevice("3C86845A88F08506192ABBCE8D881087")
                    .build();
        }

        mAdView.loadAd(mAdRequest);
        // Has to run after mAdRequest is built, because requestNewInterstitial loads with that
        // field.
        showInterstitialAd();

        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // A failed banner is removed from the layout so it takes no space.
                mAdView.setVisibility(View.GONE);
            }
        });
    }

    protected void showInterstitialAd() {

        if (mInterstitialAd == null) {
            // Create an ad.
            mInterstitialAd = new InterstitialAd(this);
            // Add the AdUnitId.
            mInterstitialAd.setAdUnitId(getString(R.string.exit_ad_unit_id));
        }

        requestNewInterstitial();

        // Closing the interstitial finishes this activity.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                finish();
            }
        });

    }

    /**
     * Needs both mInterstitialAd and mAdRequest set; showInterstitialAd and onResume set them
     * first.
     */
    protected void requestNewInterstitial() {
        mInterstitialAd.loadAd(mAdRequest);
    }
}
