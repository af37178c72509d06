/*
 * Four states for which of a top and a bottom dash are shown.
 */
package com.lorrerio.v2.flightsv3.presentation.middlestep.ui.dotdash;

public enum DashVisibility {
    TopVisible,
    BottomVisible,
    BothInvisible,
    BothVisible,
}
