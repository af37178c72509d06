package com.lorrerio.v2.uicoreandroid.input.pricerange

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.lorrerio.v2.uicore.input.pricerange.PriceRangeSliderState
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import kotlin.math.ceil
import kotlin.math.floor

@Composable
fun PriceRangeSlider(
    modifier: Modifier = Modifier,
    sliderState: PriceRangeSliderState,
    rangeSeekBarFactory: (Context) -> RangeSeekBar
) {

    // Without a key, remember keeps this listener for the first sliderState it saw, even if a
    // different state is passed later.
    val listener = remember {
        object : OnRangeChangedListener {
            override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
                sliderState.isReleased = false
            }

            override fun onRangeChanged(
                view: RangeSeekBar?,
                leftValue: Float,
                rightValue: Float,
                isFromUser: Boolean
            ) {
                // Map the slider step positions back to the price bounds of the matching ranges
                if (isFromUser) {
                    // Left rounds up and right rounds down, so the range never widens past the
                    // thumbs unless both sit between the same two steps, where left is capped at
                    // right. Example: 1.3 and 3.7 give indices 2 and 3, so selectedRange runs
                    // from ranges[2].start to ranges[3].endInclusive.
                    val fromIndex = ceil(leftValue).toInt().coerceAtMost(floor(rightValue).toInt())
                    val toIndex = floor(rightValue).toInt()
                    val l = sliderState.ranges[fromIndex].start.toFloat()
                    val r = sliderState.ranges[toIndex].endInclusive.toFloat()
                    sliderState.updateRange(l..r)
                }
            }

            override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
                sliderState.isReleased = true
            }
        }
    }

    AndroidView(
        factory = { context ->
            rangeSeekBarFactory(context).apply {
                // One step per range over 0 to size - 1, so every thumb position is an index into
                // ranges.
                setSteps(sliderState.ranges.size)
                setRange(0F, (sliderState.ranges.size - 1).toFloat(), 0F)
                setOnRangeChangedListener(listener)
            }
        },
        modifier = modifier
            .fillMaxWidth()
            .wrapContentSize(),
        update = { slider ->
            if (sliderState.isReleased) {
                // Thumbs are set from selectedIndices only while isReleased is true.
                slider.setProgress(
                    sliderState.selectedIndices.first.toFloat(),
                    sliderState.selectedIndices.last.toFloat()
                )
            }
        }
    )
}
