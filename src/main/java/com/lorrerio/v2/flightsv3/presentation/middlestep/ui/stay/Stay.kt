/*
 * Renders the stay between the outbound and return journeys as one full-width text block on a
 * tinted background, masked by a placeholder while loading.
 */
package com.lorrerio.v2.flightsv3.presentation.middlestep.ui.stay

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.unit.dp
import com.lorrerio.v2.commonUi.placeholder
import com.lorrerio.v2.commonUi.theme.EskyShape
import com.lorrerio.v2.designsystem.theme.DesignSystemTheme
import com.lorrerio.v2.flightsv3.presentation.R
import com.lorrerio.v2.flightsv3.presentation.middleStepStayBackground
import com.lorrerio.v2.flightsv3.presentation.middlestep.models.Stay

/** The nights spent in the destination between the outbound and the return journey. */
@Composable
fun Stay(stay: Stay, showPlaceholder: Boolean = false) {
    // stay.nights is passed twice: first as the quantity that picks the plural form, then as the
    // first format argument, with the city name as the second. The placeholder is applied before
    // background and padding, so it covers the whole padded, tinted block.
    Text(
        pluralStringResource(R.plurals.fsr_middlestep_stay_nights, stay.nights, stay.nights, stay.city.name),
        Modifier.fillMaxWidth().placeholder(showPlaceholder, EskyShape.regular)
            .background(MaterialTheme.colors.middleStepStayBackground).padding(16.dp),
        style = DesignSystemTheme.typography.bodyMedium,
    )
}
