/*
 * Renders a price summary: each label-value pair from the state's items in a spaced column, then a
 * divider, then the header pair as a bold total row. The outer column takes only the top and
 * bottom of the given padding. The item column and the header row apply start and end padding
 * themselves, so the divider spans the full width between them. Content size changes are animated,
 * for example when items are added or removed.
 */
package com.lorrerio.v2.uicore.input.pricedetails

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorrerio.v2.uicore.theme.getContentColor

@Composable
fun PriceDetails(
    modifier: Modifier = Modifier,
    values: PaddingValues = PaddingValues(0.dp),
    state: PriceDetailsState
) {

    // Start and end are resolved against the current layout direction, so in a right-to-left
    // layout the start padding lands on the right.
    val start = values.calculateStartPadding(LocalLayoutDirection.current)
    val end = values.calculateEndPadding(LocalLayoutDirection.current)

    Column(
        modifier = modifier.animateContentSize().padding(
            top = values.calculateTopPadding(),
            bottom = values.calculateBottomPadding()
        )
    ) {
        // Items sit 17 dp apart with 8 dp below the last one; with an empty item list only that 8
        // dp remains above the divider.
        Column(
            modifier = Modifier.padding(start = start, end = end, bottom = 8.dp),
            verticalArrangement = Arrangement.spacedBy(17.dp)
        ) {
            state.items.forEach {
                PriceDetailsItem(Modifier.fillMaxWidth(), it.label, it.value)
            }
        }
        Divider(
            modifier = Modifier.padding(vertical = 12.dp),
            color = MaterialTheme.colors.getContentColor(),
            thickness = 1.dp
        )
        // SpaceBetween pushes the header label to the start edge and its value to the end edge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = start, end = end),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(state.header.label, style = MaterialTheme.typography.subtitle1, fontSize = 16.sp)
            Text(
                state.header.value,
                modifier = Modifier.padding(top = 4.dp),
                fontSize = 16.sp, // TODO extract font size
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.body1
            )
        }
    }

}
