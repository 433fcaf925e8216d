/*
 * Dialog number pad that builds a number as text in mTvValue and hands the parsed double to a
 * KeyboardDismissListener when Done is pressed. Each button carries an integer tag: 0-9 for
 * digits, 10 dot, 11 clear, 12 done, 13 backspace and 14 cancel, and onClick switches on it. The
 * first key other than Done wipes the starting value, so typing replaces it instead of appending.
 * Most edits pass through setGrouping, which reparses the text and writes it back as a plain
 * English-locale number. Cancel closes without calling the listener.
 */
package com.elmenix.tipcalculator;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import java.text.NumberFormat;
import java.util.Locale;

class CustomKeyboardPopup extends Dialog implements View.OnClickListener {

    private Button btnNumZero;

    private Button btnNum01;
    private Button btnNum02;
    private Button btnNum03;
    private Button btnNum04;
    private Button btnNum05;
    private Button btnNum06;
    private Button btnNum07;
    private Button btnNum08;
    private Button btnNum09;

    private Button btnNumDot;
    private Button btnNumClear;
    public Button btnNumDone;

    public TextView mTvValue;

    /**
     * Scratch copy of the display text; every case reloads it from mTvValue, so it carries nothing
     * between clicks.
     */
    private String strPrevText = "";
    public Button mBtnCancel;
    private TextView mTvTitle;
    private String mTitle;
    private Button mBtnBack;

    /**
     * Counted on the display text, dot included; at or above it, digit and dot keys are ignored.
     */
    private int mMaxCharLimit = 10;
    /**
     * -1 means no starting value and leaves the display as the layout sets it; an actual value of
     * -1 is treated the same way.
     */
    private double mInitValue = -1;

    private KeyboardDismissListener mKeyboardDismissListener;
    /**
     * True until the first key press, which clears the starting value and resets this flag.
     */
    private boolean mClearValue = true;

    /**
     * Receives the typed value when Done is pressed; Cancel does not call it.
     */
    interface KeyboardDismissListener {

        void updatedValue(double value);

    }

    /**
     * Only stores the arguments; the views are looked up in onCreate, which runs when the dialog
     * is first shown.
     */
    CustomKeyboardPopup(Context context, String title, double initValue
            , KeyboardDismissListener dismissListener) {
        super(context);
        mKeyboardDismissListener = dismissListener;
        mInitValue = initValue;
        mTitle = title;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView, because window features have to be requested before
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.numberpad);

        initUI();
    }

    private void initUI() {

        mTvTitle = findViewById(R.id.tvTitle);

        if (mTitle != null) {
            mTvTitle.setText(mTitle);
        } else {
            mTvTitle.setVisibility(View.GONE);
        }

        mTvValue = findViewById(R.id.tvDisplayValue);

        // String.valueOf always gives a double a fraction, for example "12.0", which setGrouping
        // turns into "12"; "12.5" stays "12.5".
        if (mInitValue != -1) {
            mTvValue.setText(setGrouping(String.valueOf(mInitValue)));
        }

        btnNumZero = findViewById(R.id.buttonZero);
        // The tag is the key code that onClick switches on; each digit key carries its own value.
        btnNumZero.setTag(0);
        btnNumZero.setOnClickListener(this);

        btnNum01 = findViewById(R.id.button1);
        btnNum01.setTag(1);
        btnNum01.setOnClickListener(this);

        btnNum02 = findViewById(R.id.button2);
        btnNum02.setTag(2);
        btnNum02.setOnClickListener(this);

        btnNum03 = findViewById(R.id.button3);
        btnNum03.setTag(3);
        btnNum03.setOnClickListener(this);

        btnNum04 = findViewById(R.id.button4);
        btnNum04.setTag(4);
        btnNum04.setOnClickListener(this);

        btnNum05 = findViewById(R.id.button5);
        btnNum05.setTag(5);
        btnNum05.setOnClickListener(this);

        btnNum06 = findViewById(R.id.button6);
        btnNum06.setTag(6);
        btnNum06.setOnClickListener(this);

        btnNum07 = findViewById(R.id.button7);
        btnNum07.setTag(7);
        btnNum07.setOnClickListener(this);

        btnNum08 = findViewById(R.id.button8);
        btnNum08.setTag(8);
        btnNum08.setOnClickListener(this);

        btnNum09 = findViewById(R.id.button9);
        btnNum09.setTag(9);
        btnNum09.setOnClickListener(this);

        btnNumDot = findViewById(R.id.buttonDot);
        // Codes from 10 up are control keys; the length check in onClick still allows 11 to 14
        // when the display is full.
        btnNumDot.setTag(10);
        btnNumDot.setOnClickListener(this);

        btnNumClear = findViewById(R.id.buttonClear);
        btnNumClear.setTag(11);
        btnNumClear.setOnClickListener(this);

        btnNumDone = findViewById(R.id.btnDone);
        btnNumDone.setTag(12);
        btnNumDone.setOnClickListener(this);

        mBtnBack = findViewById(R.id.btn_back);
        mBtnBack.setTag(13);
        mBtnBack.setOnClickListener(this);

        mBtnCancel = findViewById(R.id.btnCancel);
        mBtnCancel.setTag(14);
        mBtnCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // Unboxes the Integer tag set in initUI, so every view that uses this listener needs one.
        int nKey = (int) v.getTag();

        // Done is left out so that pressing it at once returns the starting value untouched.
        if (mClearValue && nKey != 12) {
            mTvValue.setText("");
            mClearValue = !mClearValue;
        }

        // At the 10-character limit, digits and dot are ignored. Clear, done, backspace and cancel
        // still work.
        if ((mTvValue.getText().toString().length() >= mMaxCharLimit) && nKey < 11) {
            return;
        }

        switch (nKey) {

            case 0: // 0

                // Zero is appended without setGrouping so that trailing zeros after a dot survive:
                // "1." plus 0 stays "1.0", where formatting would give "1". Leading zeros build up
                // as "00", and the next non-zero digit collapses them.
                strPrevText = mTvValue.getText().toString();
                strPrevText = strPrevText + 0;
                mTvValue.setText(strPrevText);
                break;

            case 1: // 1

                strPrevText = mTvValue.getText().toString();
                strPrevText = strPrevText + 1;
                // setGrouping reparses the appended text: "1." plus 1 becomes "1.1", and "00" plus
                // 1 becomes "1".
                mTvValue.setText(setGrouping(strPrevText));
                break;

            case 2: // 2

                strPrevText = mTvValue.getText().toString();
                strPrevText = strPrevText + 2;
                mTvValue.setText(setGrouping(strPrevText));
                break;

            case 3: // 3

                strPrevText = mTvValue.getText().toString();
                strPrevText = strPrevText + 3;
                mTvValue.setText(setGrouping(strPrevText));
                break;

            case 4: // 4

                strPrevText = mTvValue.getText().toString();
                strPrevText = strPrevText + 4;
                mTvValue.setText(setGrouping(strPrevText));
                break;

            case 5: // 5

                strPrevText = mTvValue.getText().toString();
                strPrevText = strPrevText + 5;
                mTvValue.setText(setGrouping(strPrevText));
                break;

            case 6: // 6

                strPrevText = mTvValue.getText().toString();
                strPrevText = strPrevText + 6;
                mTvValue.setText(setGrouping(strPrevText));
                break;

            case 7: // 7

                strPrevText = mTvValue.getText().toString();
                strPrevText = strPrevText + 7;
                mTvValue.setText(setGrouping(strPrevText));
                break;

            case 8: // 8

                strPrevText = mTvValue.getText().toString();
                strPrevText = strPrevText + 8;
                mTvValue.setText(setGrouping(strPrevText));
                break;

            case 9: // 9

                strPrevText = mTvValue.getText().toString();
                strPrevText = strPrevText + 9;
                mTvValue.setText(setGrouping(strPrevText));
                break;

            case 10: // DOT

                strPrevText = mTvValue.getText().toString();
                // A dot is refused on empty text or when one is already there. "12" becomes "12.",
                // left unformatted because formatting would drop the dot.
                if (!strPrevText.equalsIgnoreCase("") && !strPrevText.contains(".")) {
                    strPrevText = strPrevText + '.';
                    mTvValue.setText(strPrevText);
                }
                break;

            case 11: //Clear
                // Sets "0" rather than an empty display; the next digit, for example 7, gives
                // "07", which setGrouping turns into "7".
                mTvValue.setText("0");
                break;

            case 12: //Done
                // Dismisses before parsing. Empty text counts as 0, and a trailing dot such as
                // "12." parses as 12.0.
                dismiss();
                strPrevText = mTvValue.getText().toString();
                if (mKeyboardDismissListener != null) {
                    mKeyboardDismissListener.updatedValue(
                            Double.parseDouble(strPrevText.length() > 0 ? strPrevText : "0"));
                }
                break;

            case 13: //Back Space

                strPrevText = mTvValue.getText().toString();
                // Removes the last character, and a single character leaves empty text. "1.50"
                // becomes "1.5", while "1.5" becomes "1." and then formats to "1", losing the dot.
                strPrevText = strPrevText.length() > 1 ? strPrevText.substring(0, strPrevText.length() - 1) : "";

                mTvValue.setText(setGrouping(strPrevText));
                break;

            case 14: //Cancel
                // Closes without notifying the listener, so the caller keeps its old value.
                dismiss();
                break;

            default:
                break;
        }
    }

    /**
     * Parses value as a double and writes it back with English digits, no grouping separators, and
     * at most 14 integer and 15 fraction digits; for example "0012.50" becomes "12.5".
     */
    private String setGrouping(String value) {

        // Empty input is returned unchanged, so a cleared display stays blank.
        if (value.length() > 0) {

            try {
                // Locale.ENGLISH fixes '.' as the decimal mark, so the result parses back with
                // Double.parseDouble on Done.
                NumberFormat formatter = NumberFormat.getInstance(Locale.ENGLISH);
                formatter.setGroupingUsed(false);
                formatter.setMaximumFractionDigits(15);
                // Past 14 integer digits, NumberFormat drops the high-order digits.
                formatter.setMaximumIntegerDigits(14);

                // Text that does not parse is logged and returned as given.
                value = formatter.format(Double.parseDouble(value));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        return value;
    }

}
