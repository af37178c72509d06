/*
 * Lays out a divider above a row that splits its width evenly between the price column and the
 * submit button. The button label depends on two inputs: it offers choosing a fare only when fare
 * families are enabled and isAllSelected is true, and otherwise it shows the plain submit text.
 * Either way, a click goes to onSubmit.
 */
package com.lorrerio.v2.flightsv3.presentation.middlestep.ui.submit

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lorrerio.v2.commonUi.buttons.TransactionButton
import com.lorrerio.v2.designsystem.theme.DesignSystemTheme
import com.lorrerio.v2.designsystem.theme.typography.bold
import com.lorrerio.v2.flightsv3.presentation.R
import com.lorrerio.v2.flightsv3.presentation.middlestep.models.MiddleStep
import com.lorrerio.v2.flightsv3.presentation.middlestep.ui.flightprice.PricePerPersonAndFlightType

/** The price of the chosen offer and the button that goes on (fare families or booking). */
@Composable
fun SubmitSection(middleStep: MiddleStep, onSubmit: () -> Unit, fareFamilyEnabled: Boolean) {
    Column(Modifier.fillMaxWidth()) {
        Divider()
        Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            // Both halves take weight 1f, so after the 16dp padding the price and the button each
            // get half of the row.
            Column(Modifier.weight(1f)) {
                // The MiddleStepPrice and MiddleStepSubmit test tags are how UI tests find these
                // nodes, so renaming them breaks those lookups.
                Text(middleStep.price.priceWithCurrency, Modifier.testTag("MiddleStepPrice"), style = DesignSystemTheme.typography.body1.bold())
                PricePerPersonAndFlightType(price = middleStep.price)
            }
            TransactionButton(onClick = onSubmit, modifier = Modifier.weight(1f).testTag("MiddleStepSubmit")) {
                // Example: fareFamilyEnabled true with isAllSelected false still gives the submit
                // label, not the choose-fare one.
                Text(stringResource(if (fareFamilyEnabled && middleStep.isAllSelected) R.string.fsr_middlestep_choose_fare else R.string.fsr_middlestep_submit))
            }
        }
    }
}
