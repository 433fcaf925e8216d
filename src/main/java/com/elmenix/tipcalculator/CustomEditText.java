/*
 * Compound input widget that shows a label, a read-only number field and plus/minus buttons, and
 * keeps the number in mValue. Minus and plus parse the displayed text, step it to a neighbouring
 * whole number and pass the result through updatedValue. Tapping the field opens
 * CustomKeyboardPopup, which calls updatedValue back when Done is pressed. updatedValue formats
 * the value to the precision read from preferences and notifies the registered
 * ValueUpdatedListener, while setValue only updates the display.
 */
package com.elmenix.tipcalculator;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elmenix.tipcalculator.interfaces.ValueUpdatedListener;
import com.elmenix.tipcalculator.utils.NumberUtils;

public class CustomEditText extends LinearLayout
        implements View.OnClickListener, CustomKeyboardPopup.KeyboardDismissListener {

    private String mLabel;
    /**
     * The value itself; the text field holds only a formatted copy.
     */
    private double mValue;
    private Context mContext;
    private TextView mTvLabel;
    private ImageButton mBtnMinus;
    private ImageButton mBtnPlus;
    private EditText mEdtValue;
    /**
     * Decimal places used for display, read from preferences as a string with "2" as default.
     */
    private int mPrecision;

    private ValueUpdatedListener mListener;

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mValue = 0;
        mLabel = "";
        init(context);
    }

    private void init(Context context) {

        mContext = context;
        inflate(mContext, R.layout.custom_edit_text_layout, this);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Integer.parseInt throws NumberFormatException if the stored string is not an integer.
        mPrecision = Integer.parseInt(prefs.getString(AppConstants.NO_OF_DECIMAL_POINTS, "2"));

        mTvLabel = findViewById(R.id.tv_label);

        mBtnMinus = findViewById(R.id.btn_minus);
        mBtnPlus = findViewById(R.id.btn_plus);
        mEdtValue = findViewById(R.id.edt_value);

        mBtnMinus.setOnClickListener(this);
        mBtnPlus.setOnClickListener(this);
        // Not focusable, so a tap goes to onClick and opens the custom keypad instead of focusing
        // the field for typing.
        mEdtValue.setFocusable(false);
        mEdtValue.setOnClickListener(this);

    }

    public void setLabel(String label) {
        if (label != null) {
            mLabel = label;
            mTvLabel.setText(label);
        }
    }

    public String getLabel() {
        return mLabel;
    }

    public void setInputType(int inputType) {
        mEdtValue.setInputType(inputType);
    }

    /**
     * Refreshes the display without notifying the listener, unlike updatedValue.
     */
    public void setValue(double value) {
        mValue = value;
        mEdtValue.setText(NumberUtils.getFormattedValue(mValue, mPrecision));
    }

    public double getValue() {
        return mValue;
    }

    public void setPrecision(int precision) {
        // Affects only later formatting; the text already shown is not redone.
        mPrecision = precision;
    }

    public int getPrecision() {
        return mPrecision;
    }

    public void setEnable(boolean shouldBeEnabled) {
        // Enabling makes the field focusable and typeable; mValue does not follow typed text, but
        // minus and plus reparse the text before stepping.
        mEdtValue.setFocusable(shouldBeEnabled);
        mEdtValue.setLongClickable(shouldBeEnabled);
        mEdtValue.setEnabled(shouldBeEnabled);
    }

    public void setControlsVisibility(int visibility) {
        mBtnPlus.setVisibility(visibility);
        mBtnMinus.setVisibility(visibility);
    }

    public void setValueUpdatedListener(ValueUpdatedListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {

        if (mBtnMinus == v) {

            String currentValue = mEdtValue.getText().toString();
            // Empty text counts as 0.
            currentValue = (currentValue.length() > 0) ? currentValue : "0";
            mValue = NumberUtils.getFormattedValueFromString(currentValue);

            // At 1 or above this drops to the whole number below: 3.7 loses 0.7 and becomes 3, 3.0
            // becomes 2. Anything below 1, such as 0.4, becomes 0, so minus never goes negative.
            mValue = mValue >= 1.0 ? mValue - (mValue % 1.0 != 0 ? (mValue % 1.0) : 1.0) : 0;
            updatedValue(mValue);

        } else if (mBtnPlus == v) {

            String currentValue = mEdtValue.getText().toString();
            currentValue = (currentValue.length() > 0) ? currentValue : "0";
            // The cast to long drops the fraction first, so both 3.7 and 3.0 step up to 4.
            mValue = (long) NumberUtils.getFormattedValueFromString(currentValue);

            mValue += 1.0;

            updatedValue(mValue);

        } else if (v == mEdtValue) {

            // The popup starts from mValue and calls updatedValue on this view when Done is
            // pressed.
            new CustomKeyboardPopup(getContext(), mLabel, mValue, this).show();

        }
    }

    @Override
    public void updatedValue(double value) {

        mValue = value;
        mEdtValue.setText(NumberUtils.getFormattedValue(mValue, mPrecision));

        if (mListener != null) {
            mListener.updateValue(this, mValue);
        }

    }

}
