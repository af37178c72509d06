/*
 * Lays out one end of a flight segment as a row, with time and date on the left, a vertical
 * timeline in the middle, and airport plus city and country on the right. The segment type decides
 * whether the departure or the arrival endpoint is shown and which half of the timeline dash is
 * drawn. bothVisible forces both halves. While loading, every text gets a placeholder shape and
 * spacers.
 */
package com.lorrerio.v2.flightsv3.presentation.middlestep.ui.flighttimewithairport

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lorrerio.v2.commonUi.placeholder
import com.lorrerio.v2.commonUi.theme.appShapes
import com.lorrerio.v2.designsystem.theme.DesignSystemTheme
import com.lorrerio.v2.designsystem.theme.typography.bold
import com.lorrerio.v2.flightsv3.presentation.middlestep.models.CodeName
import com.lorrerio.v2.flightsv3.presentation.middlestep.models.SegmentType
import com.lorrerio.v2.flightsv3.presentation.middlestep.models.SegmentWithType
import com.lorrerio.v2.flightsv3.presentation.middlestep.ui.dotdash.DashVisibility

@Composable
fun FlightTimeWithAirport(
    modifier: Modifier = Modifier,
    state: SegmentWithType,
    isPlaceholder: Boolean = false,
    bothVisible: Boolean = false
) {
    // From shows segmentFrom and To shows segmentTo, and the when covers both types.
    val segment = when(state.type) {
        SegmentType.From -> state.segment.segmentFrom
        SegmentType.To -> state.segment.segmentTo
    }

    // From draws only the bottom half of the dash, and To draws only the top half.
    val dash = when(state.type) {
        SegmentType.From -> DashVisibility.BottomVisible
        SegmentType.To -> DashVisibility.TopVisible
    }

    // bothVisible takes precedence over the type-based choice.
    val dashOverride = if (bothVisible) DashVisibility.BothVisible else dash

    val timeStyle = DesignSystemTheme.textStyles.body.bold()
    val nameStyle = DesignSystemTheme.textStyles.caption

    // The time and date texts share this modifier, and the fixed 65dp width keeps the timeline at
    // one x position. Padding comes before the placeholder, so the 29dp loading padding shrinks
    // the shaded block.
    val timeModifier = Modifier
        .width(65.dp)
        .padding(end = if(isPlaceholder) 29.dp else 16.dp)
        .placeholder(isPlaceholder, appShapes.medium)

    val rightSideModifier = Modifier
        .padding(start = 29.dp)
        .placeholder(isPlaceholder, appShapes.medium)
    // The min intrinsic height lets TimeLine's fillMaxHeight match the taller column instead of an
    // unbounded height.
    Row(
        modifier = modifier
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.Start
    ) {
        Column {
            Text(
                modifier = timeModifier,
                text = segment.time,
                style = timeStyle
            )
            // Keeps the two shaded blocks apart while loading.
            if(isPlaceholder) Spacer(modifier = Modifier.height(4.dp))

            Text(
                modifier = timeModifier,
                text = segment.date,
                style = nameStyle
            )
        }

        TimeLine(
            modifier = Modifier
                .fillMaxHeight(),
            state = dashOverride,
            isPlaceholder = isPlaceholder
        )
        Column {
            Text(
                modifier = rightSideModifier,
                text = formatCodeName(segment.airport),
                style = timeStyle
            )

            if(isPlaceholder) Spacer(modifier = Modifier.height(4.dp))
            Text(
                modifier = rightSideModifier,
                text = joinCityAndCountryNames(segment.city, segment.country),
                style = nameStyle
            )
        }
    }
}

/**
 * A name "Central" with code "CEN" gives "Central (CEN)".
 */
private fun formatCodeName(codeName: CodeName): String {
    return "${codeName.name} (${codeName.code})"
}

/**
 * Only the names are used and both codes are ignored, so the result reads like "Porto, Portugal".
 */
private fun joinCityAndCountryNames(city: CodeName, country: CodeName): String {
    return "${city.name}, ${country.name}"
}
