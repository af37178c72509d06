/*
 * Draws a segmented toggle for choosing one-way or round-trip. Each option is an equally weighted
 * outlined button, and the selected one gets the selected background and a check mark. A click
 * only reports the option through onFlightTypeChange, so the caller must pass the new value back
 * as selectedFlightType for the selection to change. While showPlaceholder is true, the
 * placeholder modifier covers the whole row.
 */
package com.lorrerio.v2.flightsv3.presentation.searchform.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import com.lorrerio.v2.commonUi.placeholder
import com.lorrerio.v2.commonUi.theme.eskyShapes
import com.lorrerio.v2.designsystem.theme.DesignSystemColors
import com.lorrerio.v2.designsystem.theme.DesignSystemTheme
import com.lorrerio.v2.flightsv3.presentation.common.models.FlightType

@Composable
fun FlightTypeRadioGroup(
    selectedFlightType: FlightType,
    showPlaceholder : Boolean = false,
    onFlightTypeChange: (FlightType) -> Unit
) {
    // The order of this list sets both the left-to-right order of the buttons and which end of the
    // row gets rounded corners.
    val items = listOf(FlightType.OneWay, FlightType.RoundTrip)

    val cornerRadius = 4.dp

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .placeholder(
                showPlaceholder,
                shape = eskyShapes.placeholderShape
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) splits the width equally. Every button after the first is shifted 1dp left,
        // so its 1dp border overlaps its neighbour's and forms one line instead of a 2dp seam.
        // Each button is test-tagged with its item's name.
        items.forEachIndexed { index, item ->
            OutlinedButton(
                onClick = { onFlightTypeChange(items[index]) },
                modifier = Modifier
                    .weight(1f)
                    .offset(x = (if (index == 0) 0.dp else (-1).dp), y = 0.dp)
                    .testTag(item.name),
                shape = when (index) {
                    // RoundedCornerShape takes corners in the order topStart, topEnd, bottomEnd,
                    // bottomStart. So the first button rounds only its start side and the last
                    // only its end side. With two items, index 0 takes this branch and index 1 the
                    // next, so the square case is never reached. With a single item, this first
                    // branch would win.
                    0 -> RoundedCornerShape(cornerRadius, 0.dp, 0.dp, cornerRadius)
                    items.size - 1 -> RoundedCornerShape(0.dp, cornerRadius, cornerRadius, 0.dp)
                    else -> RoundedCornerShape(0.dp, 0.dp, 0.dp, 0.dp)
                },
                border = BorderStroke(
                    1.dp, MaterialTheme.colors.onSurface
                        .copy(alpha = ContentAlpha.disabled)
                ),
                colors = ButtonDefaults.outlinedButtonColors(
                    backgroundColor = if (selectedFlightType == item) DesignSystemColors.selectedBackground else DesignSystemColors.unselectedBackground
                )
            ) {
                // The check icon is drawn only on the selected button, so its label sits 16dp
                // further along than the unselected label.
                if (selectedFlightType == item)
                    Icon(
                        imageVector = Icons.Default.Check,
                        contentDescription = null,
                        modifier = Modifier.size(16.dp)
                    )

                // The label comes from resolveLabel's string resources, and its 8dp horizontal
                // padding separates it from the check icon.
                Text(
                    text = resolveLabel(item),
                    style = DesignSystemTheme.typography.body,
                    modifier = Modifier.padding(
                        horizontal = 8.dp
                    ),
                )
            }
        }
    }
}
