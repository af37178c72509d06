/*
 * Draws a passenger form from a PaxFormState: each key in visibleCounters is matched to its
 * description and counter data, shown as a PaxCounter, and changes go back through setCount. Each
 * entry in state.errors then appears as a full-width error banner below the counters. Padding from
 * values is split: the outer column gets the top and bottom values, while start and end are
 * applied only to the counters and to the error text.
 */
package com.lorrerio.v2.uicore.input.searchform.pax

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.dp

@Composable
fun PaxForm(
    modifier: Modifier = Modifier,
    values: PaddingValues = PaddingValues(0.dp),
    state: PaxFormState
)
{
    // Start and end are resolved against the current layout direction, so right-to-left layouts
    // swap which side gets which inset.
    val start = values.calculateStartPadding(LocalLayoutDirection.current)
    val end = values.calculateEndPadding(LocalLayoutDirection.current)
    val top = values.calculateTopPadding()
    val bottom = values.calculateBottomPadding()

    // animateContentSize smooths height changes as counters or error banners appear or disappear.
    Column(
        modifier = modifier
            .animateContentSize()
            .padding(
                start = 0.dp,
                end = 0.dp,
                top = top,
                bottom = bottom
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier
                .padding(
                    start = start,
                    end = end,
                ),
            verticalArrangement = Arrangement.spacedBy(17.dp),
            horizontalAlignment = Alignment.Start
        ) {
            val descriptions = state.descriptions
            state.visibleCounters.forEach {
                // Every visible key must have both a description and a counter entry; a missing
                // one makes requireNotNull throw IllegalArgumentException.
                val counterDescriptions = requireNotNull(descriptions.counterDescriptions[it])
                val data = requireNotNull(state.counters[it])
                // The callback adds one or subtracts one from this value as it was read during
                // composition, so a count of 2 is passed to setCount as 3 on increment.
                val count = data.count

                PaxCounter(
                    modifier = Modifier.fillMaxWidth(),
                    label = counterDescriptions.label,
                    subLabel = counterDescriptions.subLabel,
                    value = count,
                    incrementEnabled = data.isIncrementEnabled,
                    decrementEnabled = data.isDecrementEnabled,
                    onChange = { increment ->
                        // step the counter up or down by one
                        val diff = if(increment) 1 else -1
                        state.setCount(it, count + diff)
                    }
                )
            }
        }

        // The gap is always added, even when there are no errors to show.
        Spacer(modifier = Modifier.height(17.dp))

        state.errors.forEach {
            PaxFormError(
                modifier = Modifier.padding(
                    start = start,
                    end = end,
                ),
                description = it.message
            )
        }
    }
}

@Composable
fun PaxFormError(
    modifier: Modifier = Modifier,
    description: String,
) {
    // The Box builds its own Modifier, so the error colour spans the full width. The caller's
    // modifier, with its start and end padding, insets only the Text.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = MaterialTheme.colors.error),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            modifier = modifier
                .padding(
                    vertical = 8.dp
                ),
            text = description,
            color = MaterialTheme.colors.onError,
            style = MaterialTheme.typography.body2,
        )
    }
}
