/*
 * Renders one journey section of a flight's middle step as a single column: an optional stay
 * block, a summary with the origin and destination cities, a transfer-count badge and the total
 * duration, then each segment in list order. JourneySection passes the same showPlaceholder flag
 * to Stay and to the summary helpers, which apply the placeholder modifier while data is loading.
 * Segments get no placeholder flag. Instead, a fold carries whether the previous segment had a
 * transfer, and that value decides each segment's isFirst argument.
 */
package com.lorrerio.v2.flightsv3.presentation.middlestep.ui.journeysection

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.lorrerio.v2.commonUi.placeholder
import com.lorrerio.v2.commonUi.theme.EskyShape
import com.lorrerio.v2.designsystem.theme.DesignSystemTheme
import com.lorrerio.v2.designsystem.theme.typography.regular
import com.lorrerio.v2.designsystem.theme.typography.withColor
import com.lorrerio.v2.flightsv3.presentation.R
import com.lorrerio.v2.flightsv3.presentation.fsrGray80
import com.lorrerio.v2.flightsv3.presentation.fsrPrimary05
import com.lorrerio.v2.flightsv3.presentation.fsrPrimary50
import com.lorrerio.v2.flightsv3.presentation.common.ui.text.getTransferCountText
import com.lorrerio.v2.flightsv3.presentation.middlestep.models.JourneySection
import com.lorrerio.v2.flightsv3.presentation.middlestep.ui.segment.Segment
import com.lorrerio.v2.flightsv3.presentation.middlestep.ui.stay.Stay
import com.google.accompanist.flowlayout.FlowCrossAxisAlignment
import com.google.accompanist.flowlayout.FlowRow

@Composable
fun JourneySection(
    modifier: Modifier = Modifier,
    state: JourneySection,
    showPlaceholder: Boolean = false
) {
    // Seeds the fold below with false, so the first segment is always drawn with isFirst = true.
    val initialStopoversMargin = remember { false }

    Column(
        modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The stay block appears only when state.stay is non-null. Its trailing 16dp spacer plus
        // the unconditional 16dp spacer after it leave 32dp between the stay and the summary.
        state.stay?.let {
            Spacer(Modifier.height(16.dp))

            Stay(
                stay = it,
                showPlaceholder = showPlaceholder
            )

            Spacer(Modifier.height(16.dp))
        }

        Spacer(Modifier.height(16.dp))
        //Todo: summary uses placeholder modifier internally
        Summary(
            modifier = Modifier.padding(horizontal = 16.dp),
            section = state,
            showPlaceholder = showPlaceholder
        )
        Spacer(Modifier.height(16.dp))

        // Example trace: for segments A (transfer set), B (transfer null) and C, A gets isFirst =
        // true from the false seed. B gets false because A had a transfer, and C gets true because
        // B had none. The fold's final Boolean is discarded.
        state.segments.fold(initialStopoversMargin) { previousHasTransfer, segment ->
            Segment(
                segment = segment,
                isFirst = !previousHasTransfer,
            )

            // This Boolean is handed on as previousHasTransfer to the next segment.
            segment.transfer != null
        }
    }
}

/**
 * Stacks the cities row over the duration row with a 4dp gap. Each row applies the placeholder
 * itself, so this column adds no masking of its own.
 */
@Composable
private fun Summary(
    modifier: Modifier = Modifier,
    section: JourneySection,
    showPlaceholder: Boolean = false,
) {
    Column(
        modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        CitiesAndTransferCount(
            section = section,
            showPlaceholder = showPlaceholder
        )

        Spacer(Modifier.height(4.dp))

        TotalJourneyTime(
            duration = section.duration,
            showPlaceholder = showPlaceholder
        )
    }
}

@Composable
private fun CitiesAndTransferCount(
    modifier: Modifier = Modifier,
    section: JourneySection,
    showPlaceholder: Boolean = false
) {
    // FlowRow wraps the cities, icon and badge onto further lines when long city names do not fit
    // the width. Centre cross-axis alignment keeps the 24dp icon level with the text. The
    // placeholder covers the whole row with the regular shape.
    FlowRow(
        modifier.placeholder(
            showPlaceholder,
            shape = EskyShape.regular
        ),
        crossAxisAlignment = FlowCrossAxisAlignment.Center
    ) {
        Text(
            text = section.journeyFrom.city.name,
            style = DesignSystemTheme.typography.bodyMedium.regular
        )
        Spacer(Modifier.width(4.dp))
        Image(
            painter = painterResource(id = R.drawable.ic_fsr_airplane),
            contentDescription = "Airplane",
            modifier = Modifier
                .size(24.dp)
                .padding(2.dp),
            colorFilter = ColorFilter.tint(MaterialTheme.colors.fsrGray80)
        )
        Spacer(Modifier.width(4.dp))
        Text(
            text = section.journeyTo.city.name,
            style = DesignSystemTheme.typography.bodyMedium.regular
        )
        Spacer(Modifier.width(8.dp))
        // Badge showing getTransferCountText for section.transferCount, on an fsrPrimary05
        // background with fsrPrimary50 text.
        Surface(
            modifier = Modifier,
            shape = EskyShape.regular,
            color = MaterialTheme.colors.fsrPrimary05
        ) {
            Text(
                text = getTransferCountText(section.transferCount),
                modifier = Modifier.padding(4.dp),
                style = DesignSystemTheme.typography.bodySmall.withColor(
                    MaterialTheme.colors.fsrPrimary50
                )
            )
        }
    }
}

/**
 * Takes the duration as an already formatted string and shows it beside a clock icon.
 */
@Composable
private fun TotalJourneyTime(
    modifier: Modifier = Modifier,
    duration: String,
    showPlaceholder: Boolean = false
) {
    Row(
        modifier.placeholder(
            showPlaceholder,
            shape = EskyShape.regular
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_fsr_clock),
            contentDescription = "Clock",
            modifier = Modifier
                .size(20.dp)
                .padding(1.dp),
            colorFilter = ColorFilter.tint(MaterialTheme.colors.fsrGray80)
        )
        // The 8dp start padding separates the text from the 20dp clock icon.
        Text(
            text = getTotalJourneyTime(duration),
            modifier = Modifier.padding(start = 8.dp),
            style = DesignSystemTheme.typography.bodySmall
        )
    }
}

@Composable
private fun getTotalJourneyTime(duration: String): String = buildString {
    append(duration)
    append(" (")
    append(stringResource(R.string.fsr_middlestep_total_journey_time))
    append(")")
}
