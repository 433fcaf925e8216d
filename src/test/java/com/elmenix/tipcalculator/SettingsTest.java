package com.elmenix.tipcalculator;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private static int nightMode(Activity activity) {
        return activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
    }

    @Test
    public void settingsChosenByTapsShowOnMainScreen() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivityTest.press(MainActivityTest.openPad(main.get().findViewById(R.id.edt_bill)), "64.2", R.id.btnDone);

        ArrayList<View> settingsItem = new ArrayList<>();
        main.get().getWindow().getDecorView().findViewsWithText(settingsItem, "Settings", View.FIND_VIEWS_WITH_TEXT);
        settingsItem.get(0).performClick();
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        ListView list = settings.findViewById(android.R.id.list);
        list.performItemClick(list.getChildAt(0), 0, 0);
        shadowOf(settings.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        shadowOf(settings.getMainLooper()).idle();
        list.performItemClick(list.getChildAt(1), 1, 1);
        settings.onBackPressed();
        shadowOf(main.get()).receiveResult(intent, shadowOf(settings).getResultCode(), null);
        shadowOf(settings.getMainLooper()).idle();

        MainActivity shown = main.get();
        assertEquals("64", MainActivityTest.text(shown.findViewById(R.id.edt_bill).findViewById(R.id.edt_value)));
        assertEquals("64", MainActivityTest.text(shown.findViewById(R.id.tv_total)));
        assertEquals(64.2, ((CustomEditText) shown.findViewById(R.id.edt_bill)).getValue(), 0);
        assertEquals(Configuration.UI_MODE_NIGHT_YES, nightMode(shown));
    }

    @Test
    public void withoutSettingsTwoDecimalsAndDayMode() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivityTest.press(MainActivityTest.openPad(main.findViewById(R.id.edt_bill)), "1.234", R.id.btnDone);

        assertEquals("1.23", MainActivityTest.text(main.findViewById(R.id.edt_value)));
        assertEquals(Configuration.UI_MODE_NIGHT_NO, nightMode(main));
    }

    @Test
    public void darkThemeOnAndOffAgainReachesEveryScreen() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        prefs.edit().putBoolean(AppConstants.DARK_THEME, true).commit();
        assertEquals(Configuration.UI_MODE_NIGHT_YES,
                nightMode(Robolectric.buildActivity(SettingsActivity.class).setup().get()));

        prefs.edit().putBoolean(AppConstants.DARK_THEME, false).commit();
        assertEquals(Configuration.UI_MODE_NIGHT_NO,
                nightMode(Robolectric.buildActivity(MainActivity.class).setup().get()));
    }
}
