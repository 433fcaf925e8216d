/*
 * Computes a percentage tip and the bill total.
 */
package com.elmenix.tipcalculator.utils;

public class TipCalculationUtils {

    public static double getTip(double bill, double tipPercent) {
        // tipPercent is a whole percentage: bill 50 with 15 gives 7.5.
        return bill * tipPercent / 100;
    }

    public static double getTotal(double bill, double tip) {
        return bill + tip;
    }
}
