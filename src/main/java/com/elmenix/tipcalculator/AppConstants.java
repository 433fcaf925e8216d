/*
 * Keys under which the default shared preferences store the app's settings.
 */
package com.elmenix.tipcalculator;

class AppConstants {

    final static String NO_OF_DECIMAL_POINTS = "no_of_decimals";
    final static String DARK_THEME = "dark_theme";
    final static String ADVANCE_MODE = "advance_mode";

}
