/*
 * Lists every FlightClass constant as a radio row under a title and marks the one equal to the
 * current class. Tapping either the row or its radio button reports that class through the
 * callback.
 */
package com.lorrerio.v2.flightsv3.presentation.searchform.ui.bottomsheets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lorrerio.v2.designsystem.theme.DesignSystemTheme
import com.lorrerio.v2.flightsv3.presentation.R
import com.lorrerio.v2.flightsv3.presentation.common.models.FlightClass
import com.lorrerio.v2.flightsv3.presentation.common.ui.text.getFlightClassName

/** The cabin classes, the current one marked; a tap picks one. */
@Composable
fun FlightClassBottomSheet(flightClass: FlightClass, onFlightClassSelected: (FlightClass) -> Unit) {
    Column(Modifier.fillMaxWidth().padding(vertical = 16.dp)) {
        Text(
            stringResource(R.string.fsr_qsf_flight_class_picker_title),
            Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            style = DesignSystemTheme.textStyles.textMDSemiBold,
        )
        // Rows follow the enum's declaration order, so a new constant gets a row and a
        // FlightClass_<name> test tag without any change here.
        FlightClass.values().forEach { item ->
            Row(
                Modifier.fillMaxWidth().testTag("FlightClass_${item.name}")
                    .clickable { onFlightClassSelected(item) }.padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Both the radio and the row call onFlightClassSelected. The mark moves only when
                // the caller passes a new flightClass back in.
                RadioButton(selected = item == flightClass, onClick = { onFlightClassSelected(item) })
                Text(item.getFlightClassName(), style = DesignSystemTheme.typography.body1)
            }
        }
    }
}
