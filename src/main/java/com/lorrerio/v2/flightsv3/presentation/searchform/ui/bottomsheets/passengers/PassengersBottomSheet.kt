/*
 * Shows a counter row for each passenger type, then the validation errors and an apply button.
 * Each plus or minus builds a new PaxFormState with that count changed by one and passes it to
 * onPassengersApply. The sheet keeps no state of its own, so counts change on screen only when the
 * caller passes the new formState back. A button is disabled when the state it would produce falls
 * below the type's minimum or above its limit.
 */
package com.lorrerio.v2.flightsv3.presentation.searchform.ui.bottomsheets.passengers

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Remove
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.lorrerio.v2.commonUi.buttons.TransactionButton
import com.lorrerio.v2.designsystem.theme.DesignSystemTheme
import com.lorrerio.v2.flightsv3.presentation.R
import com.lorrerio.v2.flightsv3.presentation.searchform.models.pax.PassengersValidationError
import com.lorrerio.v2.flightsv3.presentation.searchform.models.pax.PaxCountersDescriptions
import com.lorrerio.v2.flightsv3.presentation.searchform.models.pax.PaxFormState
import com.lorrerio.v2.flightsv3.presentation.searchform.models.pax.Type
import com.lorrerio.v2.flightsv3.presentation.searchform.models.pax.countOf
import com.lorrerio.v2.flightsv3.presentation.searchform.ui.ErrorItem
import kotlinx.collections.immutable.ImmutableList

/**
 * One counter per passenger type; each change goes out through [onPassengersApply], the errors of
 * the edited counts are shown, and the button applies them to the search ([onSearch]).
 */
@Composable
fun PassengersBottomSheet(
    formState: PaxFormState,
    errors: ImmutableList<PassengersValidationError>,
    onSearch: () -> Unit,
    onPassengersApply: (PaxFormState) -> Unit,
) {
    // The descriptions read string resources, so they are rebuilt during every composition.
    val descriptions = paxCountersDescriptions()
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        // This list sets the row order: adult, youth, child, infant.
        listOf(
            Type.Adult to descriptions.adults,
            Type.Youth to descriptions.youths,
            Type.Child to descriptions.children,
            Type.Infant to descriptions.infants,
        ).forEach { (type, description) ->
            val count = formState.passengers.countOf(type)
            Row(Modifier.fillMaxWidth().testTag(description.testTag), verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    Text(description.label, style = DesignSystemTheme.typography.body1)
                    Text(description.subLabel, style = DesignSystemTheme.typography.caption, color = MaterialTheme.colors.onSurface.copy(alpha = 0.6f))
                }
                // Both neighbour states are built up front so each button can be enabled against
                // the state its tap would produce. For example, with 1 adult, fewer holds 0
                // adults, and minus is disabled if that is below the adult minimum.
                val fewer = formState.withPassengerCount(type, count - 1)
                val more = formState.withPassengerCount(type, count + 1)
                // The button tags add a suffix to the row tag: PaxAdults_minus and PaxAdults_plus,
                // for example.
                IconButton(onClick = { onPassengersApply(fewer) }, enabled = !fewer.isBelowMinimum(type), modifier = Modifier.testTag("${description.testTag}_minus")) {
                    Icon(Icons.Filled.Remove, contentDescription = null)
                }
                // The 24dp fixed width keeps the buttons in place when the count grows from one
                // digit to two.
                Text(count.toString(), Modifier.width(24.dp), textAlign = TextAlign.Center)
                IconButton(onClick = { onPassengersApply(more) }, enabled = !more.isAboveLimit(type), modifier = Modifier.testTag("${description.testTag}_plus")) {
                    Icon(Icons.Filled.Add, contentDescription = null)
                }
            }
        }
        // One ErrorItem is shown per error, in list order, above the apply button.
        errors.forEach { error -> ErrorItem(error = error.toMessage()) }
        // The errors list passed in, not the counts, decides whether onSearch can run.
        TransactionButton(onClick = onSearch, modifier = Modifier.padding(top = 16.dp).testTag("PassengersApply"), enabled = errors.isEmpty()) {
            Text(stringResource(R.string.fsr_qsf_pax_apply))
        }
    }
}

/**
 * Each description holds a test tag, a label and an age text; the tags also prefix the minus and
 * plus button tags.
 */
@Composable
private fun paxCountersDescriptions() = PaxCountersDescriptions(
    adults = PaxCountersDescriptions.Description("PaxAdults", stringResource(R.string.fsr_qsf_pax_adults), stringResource(R.string.fsr_qsf_pax_adults_age)),
    youths = PaxCountersDescriptions.Description("PaxYouths", stringResource(R.string.fsr_qsf_pax_youths), stringResource(R.string.fsr_qsf_pax_youths_age)),
    children = PaxCountersDescriptions.Description("PaxChildren", stringResource(R.string.fsr_qsf_pax_children), stringResource(R.string.fsr_qsf_pax_children_age)),
    infants = PaxCountersDescriptions.Description("PaxInfants", stringResource(R.string.fsr_qsf_pax_infants), stringResource(R.string.fsr_qsf_pax_infants_age)),
)

/**
 * The when has no else branch, so a new PassengersValidationError case will not compile until it
 * is mapped to a message.
 */
@Composable
private fun PassengersValidationError.toMessage(): String = stringResource(
    when (this) {
        PassengersValidationError.NoPassengers -> R.string.fsr_qsf_pax_error_no_passengers
        PassengersValidationError.MoreInfantsThanAdults -> R.string.fsr_qsf_pax_error_more_infants_than_adults
        PassengersValidationError.OverallLimitReached -> R.string.fsr_qsf_pax_error_overall_limit
    }
)
