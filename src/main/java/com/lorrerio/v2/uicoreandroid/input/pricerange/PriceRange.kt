/*
 * Draws a price-range filter from one PriceRangeState: the histogram reads state.histogram, the
 * slider reads state.slider and the text fields read state.input. While isLoading is true, a
 * shimmering placeholder box takes the place of the histogram and slider. Otherwise both are
 * stacked in a centered Box, but only when the state has more than one step.
 */
package com.lorrerio.v2.uicoreandroid.input.pricerange

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lorrerio.v2.uicore.input.pricerange.PriceRangeHistogram
import com.lorrerio.v2.uicore.input.pricerange.PriceRangeInput
import com.lorrerio.v2.uicore.input.pricerange.PriceRangeState
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import com.jaygoo.widget.RangeSeekBar

/**
 * The caller supplies rangeSeekBarFactory; it is passed through unchanged to PriceRangeSlider,
 * which builds the slider view with it.
 */
@Composable
fun PriceRange(
    modifier: Modifier = Modifier,
    fromLabel: String,
    toLabel: String,
    state: PriceRangeState,
    isLoading: Boolean = false,
    rangeSeekBarFactory: (Context) -> RangeSeekBar,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (isLoading) {
            // The placeholder uses the histogram's 65.dp height.
            Box(
                modifier = Modifier
                    .height(65.dp)
                    .padding(bottom = 5.dp)
                    .fillMaxWidth()
                    .placeholder(visible = isLoading, highlight = PlaceholderHighlight.shimmer())
            )
        } else {
            // With a stepCount of 1 or less, no histogram or slider is drawn, and only the input
            // fields appear.
            if (state.stepCount > 1) {
                // Center alignment lays the slider over the middle of the histogram.
                Box(contentAlignment = Alignment.Center) {
                    PriceRangeHistogram(
                        modifier = Modifier
                            .height(65.dp)
                            .padding(bottom = 17.dp)
                            .padding(horizontal = 15.dp)
                            .fillMaxWidth(),
                        ranges = state.histogram.entries,
                    )

                    PriceRangeSlider(
                        sliderState = state.slider,
                        rangeSeekBarFactory = rangeSeekBarFactory,
                    )
                }
            }
        }

        // This sits outside the loading branch, so the input fields are drawn in every state and
        // receive the loading flag.
        PriceRangeInput(
            fromLabel = fromLabel,
            toLabel = toLabel,
            loading = isLoading,
            state = state.input,
        )
    }
}
