package com.elmenix.tipcalculator;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static final int[] DIGITS = {R.id.buttonZero, R.id.button1, R.id.button2, R.id.button3,
            R.id.button4, R.id.button5, R.id.button6, R.id.button7, R.id.button8, R.id.button9};

    /** Taps the input's value and returns the number pad it opens. */
    static Dialog openPad(CustomEditText input) {
        input.findViewById(R.id.edt_value).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /** Taps digits and dots on the pad, then the key given last. */
    static void press(Dialog pad, String keys, int lastKey) {
        for (char key : keys.toCharArray()) {
            pad.findViewById(key == '.' ? R.id.buttonDot : DIGITS[key - '0']).performClick();
        }
        if (lastKey != 0) {
            pad.findViewById(lastKey).performClick();
        }
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void launcherOpensMainScreenWithLabelledInputs() throws Exception {
        Activity activity = StartApp.launch();

        assertTrue(activity instanceof MainActivity);
        assertEquals("Bill amount", ((CustomEditText) activity.findViewById(R.id.edt_bill)).getLabel());
        assertEquals("Tip %", text(activity.findViewById(R.id.edt_tip).findViewById(R.id.tv_label)));
        assertEquals("0", text(activity.findViewById(R.id.tv_total)));
        assertNotNull(activity.findViewById(R.id.adView));
    }

    @Test
    public void billOnPadAndPercentOnStepperGiveTipAndTotal() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        CustomEditText tipPercent = activity.findViewById(R.id.edt_tip);

        press(openPad(activity.findViewById(R.id.edt_bill)), "64.20", R.id.btnDone);
        for (int i = 0; i < 18; i++) {
            tipPercent.findViewById(R.id.btn_plus).performClick();
        }

        assertEquals("18", text(tipPercent.findViewById(R.id.edt_value)));
        assertEquals("11.56", text(activity.findViewById(R.id.tv_tip)));
        assertEquals("75.76", text(activity.findViewById(R.id.tv_total)));
    }

    @Test
    public void steppersGoToWholeNumbersAndNeverBelowZero() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        CustomEditText bill = activity.findViewById(R.id.edt_bill);
        String[][] steps = {{"3.7", "minus", "3"}, {"3", "minus", "2"}, {"0.5", "minus", "0"},
                {"3.7", "plus", "4"}};

        for (String[] step : steps) {
            press(openPad(bill), step[0], R.id.btnDone);
            bill.findViewById(step[1].equals("minus") ? R.id.btn_minus : R.id.btn_plus).performClick();
            assertEquals(step[2], text(bill.findViewById(R.id.edt_value)));
            assertEquals(step[2], text(activity.findViewById(R.id.tv_total)));
        }
    }

    @Test
    public void padReplacesPrefillAndKeepsItsLimit() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        CustomEditText bill = activity.findViewById(R.id.edt_bill);
        press(openPad(bill), "1234567.89", R.id.btnDone);

        Dialog pad = openPad(bill);
        View display = pad.findViewById(R.id.tvDisplayValue);
        assertEquals("Bill amount", text(pad.findViewById(R.id.tvTitle)));
        assertEquals("1234567.89", text(display));
        press(pad, "5", 0);
        assertEquals("5", text(display));

        press(pad, "2345678901", 0);
        assertEquals("5234567890", text(display));
        press(pad, "", R.id.buttonClear);
        assertEquals("0", text(display));
        press(pad, "", R.id.btnCancel);
        assertFalse(pad.isShowing());
        assertEquals(1234567.89, bill.getValue(), 0);
    }

    @Test
    public void padTakesOneDotNeverFirstAndReadsEmptyAsZero() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        CustomEditText bill = activity.findViewById(R.id.edt_bill);
        Dialog pad = openPad(bill);
        View display = pad.findViewById(R.id.tvDisplayValue);

        press(pad, ".3..5", 0);
        assertEquals("3.5", text(display));
        press(pad, "", R.id.btn_back);
        assertEquals("3", text(display));
        press(pad, "", R.id.btn_back);
        assertEquals("", text(display));
        press(pad, "", R.id.btnDone);
        assertEquals(0, bill.getValue(), 0);
        assertEquals("0", text(bill.findViewById(R.id.edt_value)));
    }
}
