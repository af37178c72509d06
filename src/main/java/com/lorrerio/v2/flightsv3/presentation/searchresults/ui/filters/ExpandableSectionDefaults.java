package com.lorrerio.v2.flightsv3.presentation.searchresults.ui.filters;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.unit.Dp;

final class ExpandableSectionDefaults {

    public static final ExpandableSectionDefaults INSTANCE = new ExpandableSectionDefaults();

    private ExpandableSectionDefaults() {
    }

    /**
     * A new PaddingValues is built on every call from four Dp values: 0, 2, 16 and 16, in this
     * argument order.
     */
    public final PaddingValues getContentPadding() {
        return PaddingKt.d(
                Dp.l(0),
                Dp.l(2),
                Dp.l(16),
                Dp.l(16)
        );
    }
}
