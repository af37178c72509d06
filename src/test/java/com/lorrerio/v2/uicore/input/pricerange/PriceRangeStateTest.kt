package com.lorrerio.v2.uicore.input.pricerange

import androidx.compose.runtime.snapshots.Snapshot
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// Plain state rules: no app start (and no Koin) needed.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PriceRangeStateTest {
    private val state = createPriceRangeState(
        possibleRanges = listOf(
            PriceRange(0f, 100f, 5),
            PriceRange(100f, 200f, 20),
            PriceRange(200f, 300f, 10),
            PriceRange(300f, 400f, 1),
        ),
        fromValue = 0f,
        toValue = 400f,
    )

    // Each edit is applied as one snapshot, as a UI event's state writes are.
    private fun type(input: PriceInputState, text: String) = Snapshot.withMutableSnapshot {
        input.setEnabled(true)
        input.setText(text)
        input.setEnabled(false)
    }

    @Test
    fun typedPricesMoveTheSliderAndTheHistogram() {
        type(state.input.minInput, "150")
        type(state.input.maxInput, "250")
        assertEquals(150f..250f, state.slider.selectedRange)
        assertEquals(1..2, state.slider.selectedIndices)
        assertEquals(listOf(false, true, true, false), state.histogram.entries.map { it.isActive })

        type(state.input.minInput, "380") // "from" never passes "to"
        type(state.input.maxInput, "abc") // not a number: nothing changes
        assertEquals(250f..250f, state.slider.selectedRange)
        assertEquals("250", state.input.minInput.text)

        Snapshot.withMutableSnapshot { state.slider.updateRange(100f..400f) }
        assertEquals("100" to "400", state.input.minInput.text to state.input.maxInput.text)
    }
}
