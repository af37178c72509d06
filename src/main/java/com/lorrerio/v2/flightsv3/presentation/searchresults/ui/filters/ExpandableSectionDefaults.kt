/*
 * Shared content padding for expandable filter sections.
 */
package com.lorrerio.v2.flightsv3.presentation.searchresults.ui.filters

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

internal object ExpandableSectionDefaults {

    /**
     * A getter, so each read builds a new PaddingValues rather than reusing one instance.
     */
    val contentPadding: PaddingValues
        get() = PaddingValues(
            start = 0.dp,
            top = 2.dp,
            end = 16.dp,
            bottom = 16.dp
        )
}
