/*
 * Stand-in for FancyShowCaseView (me.toptas.fancyshowcase), which no registry serves here. Only
 * the members the app calls.
 */
package me.toptas.fancyshowcase;

public enum FocusShape {
    ROUNDED_RECTANGLE
}
