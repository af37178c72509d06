/*
 * Draws a fare summary card inside a rounded, bordered surface. The card shows the flight class
 * name, then a block of amenity rows, then a block of baggage rows. Each row's label and colours
 * come from a `when` over the item's type in getAmenityParamsBy or getBaggageParams, while the
 * icons come from the item itself. Baggage sub-labels are built by getWeightText. All three
 * helpers read string resources and MaterialTheme colours, so they are @Composable and can only
 * run during composition.
 */
package com.lorrerio.v2.flightsv3.presentation.middlestep.ui.summary

import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lorrerio.v2.designsystem.theme.modern.DesignSystemTheme
import com.lorrerio.v2.designsystem.theme.typography.textMDSemiBold
import com.lorrerio.v2.flightsv3.presentation.R
import com.lorrerio.v2.flightsv3.presentation.fsrGray40
import com.lorrerio.v2.flightsv3.presentation.fsrGray80
import com.lorrerio.v2.flightsv3.presentation.middleStepSummaryFeeIcon
import com.lorrerio.v2.flightsv3.presentation.middleStepSummaryIconBackground
import com.lorrerio.v2.flightsv3.presentation.middleStepSummaryIncludedIcon
import com.lorrerio.v2.flightsv3.presentation.middleStepSummaryIncludedIconBackground
import com.lorrerio.v2.flightsv3.presentation.middleStepSummaryIncludedText
import com.lorrerio.v2.flightsv3.presentation.common.ui.text.getFlightClassName
import com.lorrerio.v2.flightsv3.presentation.middlestep.models.summary.Summary
import com.lorrerio.v2.flightsv3.presentation.middlestep.models.summary.amenity.AmenityParams
import com.lorrerio.v2.flightsv3.presentation.middlestep.models.summary.amenity.Type as AmenityType
import com.lorrerio.v2.flightsv3.presentation.middlestep.models.summary.baggage.BaggageParams
import com.lorrerio.v2.flightsv3.presentation.middlestep.models.summary.baggage.Type as BaggageType
import com.lorrerio.v2.flightsv3.presentation.middlestep.ui.summary.amenity.AmenityRow
import com.lorrerio.v2.flightsv3.presentation.middlestep.ui.summary.baggage.BaggageRow

/**
 * Each section is skipped entirely, spacers included, when its list is empty. If both lists are
 * empty, the card holds only the class name inside the column's 12dp padding.
 */
@Composable
fun Summary(
    modifier: Modifier = Modifier,
    state: Summary
) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(12.dp),
        border = BorderStroke(1.dp, MaterialTheme.colors.fsrGray40)
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 12.dp)
        ) {
            Text(
                text = state.flightClass.getFlightClassName(),
                style = DesignSystemTheme.typography.textStyles.textMDSemiBold
            )

            // The amenity block has a 16dp gap above it, 6dp gaps between rows and a 16dp gap
            // below it.
            if (state.amenities.isNotEmpty()) {
                Spacer(modifier = Modifier.size(16.dp))
                state.amenities.forEachIndexed { index, amenity ->
                    val params = getAmenityParamsBy(amenity.type)
                    // The row's backgroundColor receives params.circleIconTint, while the icons
                    // themselves come from the amenity.
                    AmenityRow(
                        modifier = Modifier,
                        label = params.label,
                        icon = amenity.icon,
                        circleIcon = amenity.circleIcon,
                        contentColor = params.foreground,
                        backgroundColor = params.circleIconTint,
                    )

                    // The lastIndex check leaves no gap after the final row. For example, three
                    // amenities have indices 0, 1 and 2, so spacers follow rows 0 and 1 only,
                    // giving two 6dp gaps.
                    if (index != state.amenities.lastIndex) {
                        Spacer(modifier = Modifier.size(6.dp))
                    }
                }
                Spacer(modifier = Modifier.size(16.dp))
            }

            // The divider is drawn only when both sections are shown. With amenities only, the
            // card ends after the amenity block's 16dp spacer. With baggages only, the baggage
            // block's 16dp spacer follows the title directly.
            val hasAmenitiesAndBaggages = state.amenities.isNotEmpty() && state.baggages.isNotEmpty()
            if (hasAmenitiesAndBaggages) {
                Divider(
                    color = MaterialTheme.colors.fsrGray80
                )
            }

            if (state.baggages.isNotEmpty()) {
                Spacer(modifier = Modifier.size(16.dp))
                state.baggages.forEachIndexed { index, baggage ->
                    val params = getBaggageParams(baggage.type, baggage.weightKg)
                    BaggageRow(
                        modifier = Modifier,
                        label = params.label,
                        subLabel = params.weightInfo,
                        icon = baggage.icon,
                        iconTint = params.iconTint,
                        iconBackgroundColor = params.iconBackground,
                    )

                    // This is the same last-row check as for amenities, but with 8dp between
                    // baggage rows.
                    if (index != state.baggages.lastIndex) {
                        Spacer(modifier = Modifier.size(8.dp))
                    }
                }
                // The baggage block ends with a 6dp gap, and the column's 12dp bottom padding is
                // added below it.
                Spacer(modifier = Modifier.size(6.dp))
            }

        }
    }
}

/**
 * Maps each amenity type to a label and two colours. The three InPrice types use the "included"
 * text and icon colours, and every other type uses fsrGray80 for both. Because this is a `when`
 * expression with no else branch, it must cover every type, so adding a type means adding a branch
 * here.
 */
@Composable
private fun getAmenityParamsBy(
    type: AmenityType
): AmenityParams = when (type) {
    // Both the change and cancellation families follow the same pattern: NotAvailable and Fee
    // share the grey styling, and only the label tells them apart.
    AmenityType.TicketChangeNotAvailable -> AmenityParams(
        label = stringResource(R.string.fsr_middlestep_summary_ticket_change_notavailable),
        foreground = MaterialTheme.colors.fsrGray80,
        circleIconTint = MaterialTheme.colors.fsrGray80,
    )
    AmenityType.TicketChangeFee -> AmenityParams(
        label = stringResource(R.string.fsr_middlestep_summary_ticket_change_fee),
        foreground = MaterialTheme.colors.fsrGray80,
        circleIconTint = MaterialTheme.colors.fsrGray80,
    )
    AmenityType.TicketChangeInPrice -> AmenityParams(
        label = stringResource(R.string.fsr_middlestep_summary_ticket_change_inprice),
        foreground = MaterialTheme.colors.middleStepSummaryIncludedText,
        circleIconTint = MaterialTheme.colors.middleStepSummaryIncludedIcon,
    )
    AmenityType.TicketCancellationNotAvailable -> AmenityParams(
        label = stringResource(R.string.fsr_middlestep_summary_ticket_cancellation_notavailable),
        foreground = MaterialTheme.colors.fsrGray80,
        circleIconTint = MaterialTheme.colors.fsrGray80,
    )
    AmenityType.TicketCancellationFee -> AmenityParams(
        label = stringResource(R.string.fsr_middlestep_summary_ticket_cancellation_fee),
        foreground = MaterialTheme.colors.fsrGray80,
        circleIconTint = MaterialTheme.colors.fsrGray80,
    )
    AmenityType.TicketCancellationInPrice -> AmenityParams(
        label = stringResource(R.string.fsr_middlestep_summary_ticket_cancellation_inprice),
        foreground = MaterialTheme.colors.middleStepSummaryIncludedText,
        circleIconTint = MaterialTheme.colors.middleStepSummaryIncludedIcon,
    )
}

/**
 * Maps each baggage type to a label, an icon tint, an icon background and a weight line. The label
 * depends only on the item kind: personal item, carry-on or checked baggage. The colours and the
 * charge string depend only on whether the type is InPrice or Fee. Like the amenity mapper, this
 * is an exhaustive `when` expression with no else branch.
 */
@Composable
private fun getBaggageParams(
    type: BaggageType,
    weight: Int?
): BaggageParams = when (type) {
    // InPrice branches pair the included icon colours with the free-of-charge string.
    BaggageType.PersonalItemInPrice -> BaggageParams(
        label = stringResource(R.string.fsr_middlestep_summary_baggage_type_personal_item),
        iconTint = MaterialTheme.colors.middleStepSummaryIncludedIcon,
        iconBackground = MaterialTheme.colors.middleStepSummaryIncludedIconBackground,
        weightInfo = getWeightText(
            weight = weight,
            textRes = R.string.fsr_middlestep_summary_baggage_freeofcharge
        ),
    )
    // Fee branches pair the fee icon tint and the plain icon background with the additional-charge
    // string.
    BaggageType.PersonalItemFee -> BaggageParams(
        label = stringResource(R.string.fsr_middlestep_summary_baggage_type_personal_item),
        iconTint = MaterialTheme.colors.middleStepSummaryFeeIcon,
        iconBackground = MaterialTheme.colors.middleStepSummaryIconBackground,
        weightInfo = getWeightText(
            weight = weight,
            textRes = R.string.fsr_middlestep_summary_baggage_additionalcharge
        ),
    )
    BaggageType.CarryOnBaggageInPrice -> BaggageParams(
        label = stringResource(R.string.fsr_middlestep_summary_baggage_type_carry_on_baggage),
        iconTint = MaterialTheme.colors.middleStepSummaryIncludedIcon,
        iconBackground = MaterialTheme.colors.middleStepSummaryIncludedIconBackground,
        weightInfo = getWeightText(
            weight = weight,
            textRes = R.string.fsr_middlestep_summary_baggage_freeofcharge
        ),
    )
    BaggageType.CarryOnBaggageFee -> BaggageParams(
        label = stringResource(R.string.fsr_middlestep_summary_baggage_type_carry_on_baggage),
        iconTint = MaterialTheme.colors.middleStepSummaryFeeIcon,
        iconBackground = MaterialTheme.colors.middleStepSummaryIconBackground,
        weightInfo = getWeightText(
            weight = weight,
            textRes = R.string.fsr_middlestep_summary_baggage_additionalcharge
        ),
    )
    BaggageType.CheckedBaggageInPrice -> BaggageParams(
        label = stringResource(R.string.fsr_middlestep_summary_baggage_type_checked_baggage),
        iconTint = MaterialTheme.colors.middleStepSummaryIncludedIcon,
        iconBackground = MaterialTheme.colors.middleStepSummaryIncludedIconBackground,
        weightInfo = getWeightText(
            weight = weight,
            textRes = R.string.fsr_middlestep_summary_baggage_freeofcharge
        ),
    )
    BaggageType.CheckedBaggageFee -> BaggageParams(
        label = stringResource(R.string.fsr_middlestep_summary_baggage_type_checked_baggage),
        iconTint = MaterialTheme.colors.middleStepSummaryFeeIcon,
        iconBackground = MaterialTheme.colors.middleStepSummaryIconBackground,
        weightInfo = getWeightText(
            weight = weight,
            textRes = R.string.fsr_middlestep_summary_baggage_additionalcharge
        ),
    )
}

// Charge text, followed by the weight in kilograms when one is known.
@Composable
private fun getWeightText(weight: Int?, @StringRes textRes: Int): String {
    // The builder appends the charge string, then the weight padded with a space on each side,
    // then the kilogram shortcut string. For example, weight 23 yields the charge string, then "
    // 23 ", then the unit string. Null yields the charge string alone.
    val text = StringBuilder().apply {
        append(stringResource(textRes))
        // Only null is filtered out here, so a weight of 0 is still shown as " 0 " followed by the
        // unit.
        if (weight != null) {
            append(" $weight ")
            append(stringResource(R.string.fsr_common_unit_kilogram_shortcut))
        }
    }
    return text.toString()
}
