/*
 * Mutable static UI state shared across the app: navigation flags and item, an ARGB colour and a
 * theme style.
 */
package com.soldavex.booksapp.global;

import jalvivo.islamiclibraryenglish.R;

public class Constant {
    public static Boolean isToggle = true;
    public static Boolean isNavClicked = false;
    public static int nav_clicked;
    public static int color = 0xFF3b5998;
    public static int theme = R.style.AppTheme;
}
