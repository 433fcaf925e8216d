/*
 * Formats doubles as plain dot-decimal text without grouping, and parses text back to doubles.
 */
package com.elmenix.tipcalculator.utils;

import java.text.NumberFormat;
import java.util.Locale;

public class NumberUtils {

    public static String getFormattedValue(double value, int maxDigits) {
        NumberFormat formatter = NumberFormat.getInstance(Locale.ENGLISH);
        formatter.setGroupingUsed(false);
        // Surplus fraction digits are rounded and trailing zeros dropped, so 2.50 with maxDigits 2
        // prints 2.5.
        formatter.setMaximumFractionDigits(maxDigits);

        return formatter.format(value);
    }

    public static double getFormattedValueFromString(String value) {
        return Double.parseDouble(value);
    }
}
