package com.elmenix.tipcalculator;

import android.app.Dialog;
import android.view.View;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private static MainActivity startMain() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(activity.getMainLooper()).idle();
        return activity;
    }

    @After
    public void noAdNetwork() {
        InterstitialAd.setLoadsSucceed(false);
    }

    @Test
    public void bannerIsHiddenAfterItsLoadFails() {
        assertEquals(View.GONE, startMain().findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void backShowsLoadedExitAdAndClosingItFinishes() {
        InterstitialAd.setLoadsSucceed(true);
        MainActivity activity = startMain();

        activity.onBackPressed();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertFalse(activity.isFinishing());

        ad.dismiss();
        shadowOf(activity.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backWithoutLoadedAdLeavesAtOnce() {
        MainActivity activity = startMain();

        activity.onBackPressed();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void screenWithoutAdViewCreatesNoInterstitial() {
        assertNull(Robolectric.buildActivity(SettingsActivity.class).setup().get().mInterstitialAd);
    }
}
