package com.elmenix.tipcalculator.interfaces;

import android.view.View;

/**
 * Callback through which a view reports a changed numeric value; the view argument tells a shared
 * listener which input changed.
 */
public interface ValueUpdatedListener {

    /**
     * @param view the view whose value is being updated
     * @param value new value
     */
    void updateValue(View view, double value);
}
