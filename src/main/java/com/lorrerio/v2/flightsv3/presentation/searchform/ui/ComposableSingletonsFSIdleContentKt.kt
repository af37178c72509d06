/*
 * Holds composable lambdas that draw a placeholder version of the flight search form, plus one
 * that shows the idle content. The four field icon slots and the button content start as empty
 * lambdas. idleFormContent reads them each time it composes, so anything assigned to them
 * beforehand shows up in the placeholder fields. Every callback it passes is an empty lambda, and
 * each showPlaceholder or placeholder flag is set to true.
 */
package com.lorrerio.v2.flightsv3.presentation.searchform.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SwapVert
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.lorrerio.v2.commonUi.buttons.TransactionButton
import com.lorrerio.v2.commonUi.placeholder
import com.lorrerio.v2.commonUi.theme.EskyShape
import com.lorrerio.v2.flightsv3.presentation.fsrWhite
import com.lorrerio.v2.flightsv3.presentation.common.models.FlightType
import com.lorrerio.v2.flightsv3.presentation.searchform.ui.calendar.FlightDateField

internal object ComposableSingletonsFSIdleContentKt {
    /**
     * Icon slot for the departure FormField. It is mutable, so a new lambda assigned before
     * composition replaces the empty default.
     */
    @JvmField
    var departureFieldIcon: @Composable () -> Unit = {}

    @JvmField
    var arrivalFieldIcon: @Composable () -> Unit = {}

    @JvmField
    var passengersFieldIcon: @Composable () -> Unit = {}

    @JvmField
    var flightClassFieldIcon: @Composable () -> Unit = {}

    /**
     * RowScope receiver matches the content slot of TransactionButton below; the empty default
     * leaves the placeholder button with no inner content.
     */
    @JvmField
    var searchButtonContent: @Composable RowScope.() -> Unit = {}

    @JvmField
    var idleFormContent: @Composable (PaddingValues) -> Unit = {
        Column(Modifier.fillMaxHeight().background(MaterialTheme.colors.fsrWhite)) {
            // padding comes before verticalScroll, so the scrolling viewport is inset by 16dp on
            // the start, top and end, and no padding is applied at the bottom.
            Column(Modifier.weight(1f).padding(start = 16.dp, top = 16.dp, end = 16.dp).verticalScroll(
                    rememberScrollState())) {
                FlightTypeRadioGroup(FlightType.OneWay, true, {})
                Spacer(Modifier.height(22.dp))

                Row(
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically) {
                    // The weights 0.8 and 0.1 split the row's leftover width 8:1, so the field
                    // column gets 8/9 and the swap icon 1/9; for example, 90dp of free width gives
                    // 80dp and 10dp. The icon's 14dp start padding sits inside its share.
                    Column(Modifier.weight(0.8f)) {
                        FormField(label = "", value = "", icon = departureFieldIcon, onClick = {}, showPlaceholder = true)
                        Spacer(Modifier.height(26.dp))
                        FormField(label = "", value = "", icon = arrivalFieldIcon, onClick = {}, showPlaceholder = true)
                    }

                    // Passing null as the content description leaves the swap icon without an
                    // accessibility label. Its clickable handler is empty.
                    Icon(
                        Icons.Default.SwapVert, null,
                        Modifier.weight(0.1f).padding(start = 14.dp).clickable {}.placeholder(true,
                            EskyShape().placeholderShape)
                    )
                }

                Spacer(Modifier.height(26.dp))
                FlightDateField(Modifier.fillMaxWidth(),
                    true,
                    FlightType.RoundTrip,
                    "2023-10-24",
                    "2023-10-25",
                    {},
                    true)
                Spacer(Modifier.height(26.dp))
                FormField(label = "", value = "", icon = passengersFieldIcon, onClick = {}, showPlaceholder = true)
                Spacer(Modifier.height(26.dp))
                FormField(label = "", value = "", icon = flightClassFieldIcon, onClick = {}, showPlaceholder = true)
                Spacer(Modifier.height(16.dp))
            }

            // Sits outside the weighted scrolling column, so the button stays visible however long
            // the fields become.
            TransactionButton(
                {},
                Modifier.padding(16.dp).height(48.dp),
                showPlaceholder = true,
                content = searchButtonContent
            )
        }
    }

    /**
     * rememberScaffoldState keeps the same state object across recompositions of this lambda and
     * passes it with an empty callback to FSIdleContent.
     */
    @JvmField
    var idleContent: @Composable () -> Unit = {
        FSIdleContent(rememberScaffoldState(), {})
    }
}
