/*
 * Turns a SegmentFlightAmenity into one row of a flight segment's perks: an amenity icon followed
 * by a localized label. FlightAmenity draws the row, and getAmenityText picks the label by
 * branching on the amenity's type and handing its variant to one helper per type. Each helper
 * casts the variant to that type's variant set and maps every value to a string resource. The
 * helpers are composables only because stringResource must be called from composition, so the
 * label is resolved during recomposition and follows the current locale.
 */
package com.lorrerio.v2.flightsv3.presentation.middlestep.ui.perks

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.lorrerio.v2.commonUi.placeholder
import com.lorrerio.v2.commonUi.theme.eskyShapes
import com.lorrerio.v2.designsystem.theme.DesignSystemTheme
import com.lorrerio.v2.flightsv3.domain.middlestep.models.segment.FlightAmenityType
import com.lorrerio.v2.flightsv3.domain.middlestep.models.segment.FlightAmenityVariant
import com.lorrerio.v2.flightsv3.domain.middlestep.models.segment.FlightAmenityVariants.Beverages
import com.lorrerio.v2.flightsv3.domain.middlestep.models.segment.FlightAmenityVariants.Cancellation
import com.lorrerio.v2.flightsv3.domain.middlestep.models.segment.FlightAmenityVariants.Entertainment
import com.lorrerio.v2.flightsv3.domain.middlestep.models.segment.FlightAmenityVariants.FreshFood
import com.lorrerio.v2.flightsv3.domain.middlestep.models.segment.FlightAmenityVariants.PowerVariant
import com.lorrerio.v2.flightsv3.domain.middlestep.models.segment.FlightAmenityVariants.TypeVariant
import com.lorrerio.v2.flightsv3.domain.middlestep.models.segment.FlightAmenityVariants.WifiVariant
import com.lorrerio.v2.flightsv3.presentation.R
import com.lorrerio.v2.flightsv3.presentation.common.ui.icon.AmenityIcon
import com.lorrerio.v2.flightsv3.presentation.middlestep.models.segment.SegmentFlightAmenity

/**
 * Shows one amenity as a vertically centred icon and label; when showPlaceholder is true, the
 * placeholder modifier gets the shared placeholder shape.
 */
@Composable
fun FlightAmenity(
    modifier: Modifier = Modifier,
    amenity: SegmentFlightAmenity,
    showPlaceholder: Boolean,
) {
    // The placeholder modifier sits on the Row, so the caller's modifier and the placeholder state
    // apply to the icon and the text together rather than to each child separately.
    Row(
        modifier = modifier.placeholder(showPlaceholder, eskyShapes.placeholderShape),
        verticalAlignment = Alignment.CenterVertically) {
        // Padding is applied after the 20dp size, so it shrinks the drawn content rather than
        // growing the box: 20 − 2 − 2 leaves 16dp of width and 20 − 1 − 1 leaves 18dp of height.
        // The icon's own padding is set to zero so that no further inset is added.
        AmenityIcon(
            modifier = Modifier
                .size(20.dp)
                .aspectRatio(1F)
                .padding(
                    start = 2.dp,
                    top = 1.dp,
                    end = 2.dp,
                    bottom = 1.dp,
                ),
            iconUrl = amenity.iconUrl,
            circleIcon = amenity.iconCheckUrl,
            iconPadding = 0.dp)

        // fillMaxWidth lets the label take all the width left after the icon, with an 8dp gap on
        // its start side.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 8.dp),
            text = amenity.getAmenityText(),
            style = DesignSystemTheme.typography.body,
        )
    }
}

/**
 * Exhaustive when on type with no else branch, so adding a new FlightAmenityType stops compilation
 * until it is mapped here.
 */
@Composable
private fun SegmentFlightAmenity.getAmenityText(): String {
    // The type decides which helper runs, and each helper casts variant to the matching variant
    // set. A pairing such as type Wifi with a Beverages variant therefore throws
    // ClassCastException during composition. Callers must keep type and variant consistent.
    return when (type) {
        FlightAmenityType.Power -> getPowerTextBy(variant)
        FlightAmenityType.Beverages -> getBeveragesTextBy(variant)
        FlightAmenityType.Wifi -> getWifiVariantText(variant)
        FlightAmenityType.FreshFood -> getFreshFoodText(variant)
        FlightAmenityType.Entertainment -> getEntertainmentText(variant)
        FlightAmenityType.Cancellation -> getCancellationText(variant)
        FlightAmenityType.PersonalItem -> getTypeTextBy(variant)
    }
}

@Composable
private fun getBeveragesTextBy(variant: FlightAmenityVariant): String {
    // The cast narrows the general variant so the when below can be checked for exhaustiveness
    // against the four beverage values.
    val beverages = variant as Beverages
    return when (beverages) {
        Beverages.Alcoholic -> stringResource(id = R.string.fsr_middlestep_beverages_alcoholic)
        Beverages.NonAlcoholic -> stringResource(id = R.string.fsr_middlestep_beverages_nonalcoholic)
        Beverages.AlcoholicAndNonAlcoholic -> stringResource(id = R.string.fsr_middlestep_beverages_alcoholic_and_nonalcoholic)
        Beverages.PremiumAlcoholic -> stringResource(id = R.string.fsr_middlestep_beverages_premium_alcoholic)
    }
}

/**
 * Maps each of the three cancellation policies to its own string; the cast fails if the variant is
 * not a Cancellation.
 */
@Composable
private fun getCancellationText(variant: FlightAmenityVariant): String {
    val cancellation = variant as Cancellation
    return when (cancellation) {
        Cancellation.RefundForFee -> stringResource(id = R.string.fsr_middlestep_cancellation_refund_for_a_fee)
        Cancellation.NonRefundable -> stringResource(id = R.string.fsr_middlestep_cancellation_non_refundable)
        Cancellation.FullRefund -> stringResource(id = R.string.fsr_middlestep_cancellation_full_refund)
    }
}

/**
 * Maps each of the eight entertainment variants to one string each, with no sharing between
 * variants.
 */
@Composable
private fun getEntertainmentText(variant: FlightAmenityVariant): String {
    val entertainment = variant as Entertainment
    return when (entertainment) {
        Entertainment.LiveTV -> stringResource(id = R.string.fsr_middlestep_entertainment_livetv)
        Entertainment.Loop -> stringResource(id = R.string.fsr_middlestep_entertainment_loop)
        Entertainment.OnDemand -> stringResource(id = R.string.fsr_middlestep_entertainment_on_demand)
        Entertainment.Overhead -> stringResource(id = R.string.fsr_middlestep_entertainment_overhead)
        Entertainment.PreDownload -> stringResource(id = R.string.fsr_middlestep_entertainment_pre_download)
        Entertainment.Setback -> stringResource(id = R.string.fsr_middlestep_entertainment_setback)
        Entertainment.Streaming -> stringResource(id = R.string.fsr_middlestep_entertainment_streaming)
        Entertainment.Tablet -> stringResource(id = R.string.fsr_middlestep_entertainment_tablet)
    }
}

/**
 * Maps each of the five fresh-food variants to its own string, so snack and premium-snack labels
 * stay distinct.
 */
@Composable
private fun getFreshFoodText(variant: FlightAmenityVariant): String {
    val food = variant as FreshFood
    return when (food) {
        FreshFood.LightMeal -> stringResource(id = R.string.fsr_middlestep_fresh_food_light_meal)
        FreshFood.Meal -> stringResource(id = R.string.fsr_middlestep_fresh_food_meal)
        FreshFood.PremiumMeal -> stringResource(id = R.string.fsr_middlestep_fresh_food_premium_meal)
        FreshFood.PremiumSnack -> stringResource(id = R.string.fsr_middlestep_fresh_food_premium_snack)
        FreshFood.Snack -> stringResource(id = R.string.fsr_middlestep_fresh_food_snack)
    }
}

/**
 * Each of the ten power variants has a distinct string, including the separate USB-A, USB-C and
 * combined cases, both with and without a power outlet.
 */
@Composable
private fun getPowerTextBy(variant: FlightAmenityVariant): String {
    val powerVariant = variant as PowerVariant
    return when (powerVariant) {
        PowerVariant.Adapter -> stringResource(id = R.string.fsr_middlestep_power_adapter)
        PowerVariant.Power -> stringResource(id = R.string.fsr_middlestep_power_power)
        PowerVariant.PowerUSB -> stringResource(id = R.string.fsr_middlestep_power_power_usb)
        PowerVariant.USB -> stringResource(id = R.string.fsr_middlestep_power_usb)
        PowerVariant.PowerUsbA -> stringResource(id = R.string.fsr_middlestep_power_power_usb_a)
        PowerVariant.PowerUsbC -> stringResource(id = R.string.fsr_middlestep_power_power_usb_c)
        PowerVariant.PowerUsbAUsbC -> stringResource(id = R.string.fsr_middlestep_power_power_usb_a_usb_c)
        PowerVariant.UsbA -> stringResource(id = R.string.fsr_middlestep_power_usb_a)
        PowerVariant.UsbC -> stringResource(id = R.string.fsr_middlestep_power_usb_c)
        PowerVariant.UsbAUsbC -> stringResource(id = R.string.fsr_middlestep_power_usb_a_usb_c)
    }
}

@Composable
private fun getTypeTextBy(variant: FlightAmenityVariant): String {
    // The cast is inlined into the when subject, and the branch is exhaustive over TypeVariant.
    return when (variant as TypeVariant) {
        // Both personal-item variants share one label, so the UI does not distinguish them.
        TypeVariant.PersonalItem, TypeVariant.OnePersonalItem -> stringResource(id = R.string.fsr_middlestep_personal_item)
    }
}

/**
 * Maps each of the four wifi variants to its own string; the cast fails if the variant is not a
 * WifiVariant.
 */
@Composable
private fun getWifiVariantText(variant: FlightAmenityVariant): String {
    val wifiVariant = variant as WifiVariant
    return when (wifiVariant) {
        WifiVariant.Chance -> stringResource(id = R.string.fsr_middlestep_wifi_chance)
        WifiVariant.Netflix -> stringResource(id = R.string.fsr_middlestep_wifi_netflix)
        WifiVariant.SmartphoneDataRoam -> stringResource(id = R.string.fsr_middlestep_wifi_smartphone_data_roam)
        WifiVariant.Wifi -> stringResource(id = R.string.fsr_middlestep_wifi_wifi)
    }
}
