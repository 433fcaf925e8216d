package com.elmenix.tipcalculator.utils;

/**
 * Holds no members yet.
 */
public class TipCalculationUtils {
}
