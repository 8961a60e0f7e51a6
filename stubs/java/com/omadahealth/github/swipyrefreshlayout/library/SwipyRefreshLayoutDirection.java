// Stand-in for the SwipyRefreshLayout library (com.omadahealth.github.swipyrefreshlayout), written from the app's calls.
package com.omadahealth.github.swipyrefreshlayout.library;

/** The edge a refresh was pulled from: TOP is a pull down, BOTTOM a pull up. */
public enum SwipyRefreshLayoutDirection {
    TOP, BOTTOM, BOTH
}
