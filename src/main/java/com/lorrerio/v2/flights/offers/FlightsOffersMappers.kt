/*
 * Turns flight-offer data into display strings and icons for Compose: airport-change notices,
 * times and dates, tax notes, seats left, number of changes, aircraft attributes, facilities,
 * travel class and button titles. Most functions are composable because they read string resources
 * or the current Context, so they can only run during composition. Facility icons and facility
 * texts both use the same payExtra flag: the icon is tinted as inactive and the text gets a fee
 * suffix, or else the icon keeps its own colors and the text gets an in-price suffix. formatTime
 * and formatDate are plain functions that use java.time formatting.
 */
package com.lorrerio.v2.flights.offers

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Help
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.lorrerio.v2.flights.R
import com.lorrerio.v2.flights_v2.offer.capabilities.Attribute
import com.lorrerio.v2.flights_v2.offer.capabilities.Facility
import com.lorrerio.v2.flights_v2.offer.capabilities.NumberOfSeats
import com.lorrerio.v2.flights_v2.searchform.capabilities.TripClass
import com.lorrerio.v2.uicore.theme.EskyColor

import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.toJavaLocalDateTime

/**
 * Draws one facility icon with 8dp of end padding. When included is false the icon is tinted with
 * the theme's inactive tint, and when it is true it has no color filter, so it keeps the
 * drawable's own colors.
 */
@Composable
private fun FacilityImage(
    iconResId: Int,
    included: Boolean,
    contentDescription: String
) {
    Image(
        painterResource(iconResId),
        contentDescription,
        modifier = Modifier.padding(end = 8.dp),
        alignment = Alignment.Center,
        colorFilter = if (!included) ColorFilter.tint(EskyColor.inactiveTint)
        else null
    )
}

/**
 * Returns an empty string when both airports are the expected ones, and a localized notice when
 * either one, or both, has changed.
 */
@Composable
fun airportChangeInfo(departsFromExpectedAirport: Boolean, arrivesToExpectedAirport: Boolean) =
    when {
        // The case where both airports changed must come first, because each of the next two
        // conditions would also match it and show only half the notice.
        !arrivesToExpectedAirport && !departsFromExpectedAirport -> stringResource(R.string.flight_details_airport_departure_and_arrival_change_information)
        !arrivesToExpectedAirport -> stringResource(R.string.flight_details_airport_arrival_change_information)
        !departsFromExpectedAirport -> stringResource(R.string.flight_details_airport_departure_change_information)
        else -> ""
    }

/**
 * Converts to java.time, drops the date and prints a 24-hour, zero-padded time without seconds, so
 * 7:05 prints as "07:05" and 19:30 as "19:30".
 */
fun formatTime(date: LocalDateTime): String = date.toJavaLocalDateTime().toLocalTime()
    .format(DateTimeFormatter.ofPattern("HH:mm"))

/**
 * The day is not zero-padded, and the short month and weekday names come from the default locale
 * at the time of the call. With an English locale, the 5th of a March that falls on a Tuesday
 * gives "5 Mar (Tue)".
 */
fun LocalDate.formatDate() =
    "${dayOfMonth} ${month.getDisplayName(TextStyle.SHORT, Locale.getDefault())} (${dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.getDefault())})"

/**
 * Uses the same two strings that taxInfoWithDetails returns for a total price, chosen only by
 * isPricePerPerson.
 */
@Composable
fun PriceDetailsModel.taxInfoLabel() = if (this.isPricePerPerson) {
        stringResource(id = R.string.search_flights_tax_info_6)
    } else {
        stringResource(id = R.string.search_flights_tax_info_5)
    }

/**
 * isPricePerPerson picks the string family (6/3/4 or 5/1/2). Within it, isTotalPrice wins over
 * forceUnfolded. Only an unfolded price that is not a total adds the transaction fee: for example,
 * per person, not total, forceUnfolded true gives tax_info_3, a space, then
 * transactionFee.formattedPrice.
 */
@Composable
fun PriceDetailsModel.taxInfoWithDetails(forceUnfolded: Boolean) = if (isPricePerPerson) {
    when {
        isTotalPrice -> stringResource(id = R.string.search_flights_tax_info_6)
        forceUnfolded -> "${stringResource(id = R.string.search_flights_tax_info_3)} ${transactionFee.formattedPrice}"
        else -> stringResource(id = R.string.search_flights_tax_info_4)
    }
} else {
    when {
        isTotalPrice -> stringResource(id = R.string.search_flights_tax_info_5)
        forceUnfolded -> "${stringResource(id = R.string.search_flights_tax_info_1)} ${transactionFee.formattedPrice}"
        else -> stringResource(id = R.string.search_flights_tax_info_2)
    }
}

/**
 * Joins a facility name and a fee or in-price suffix with one space. It is used by facilityText
 * for every facility.
 */
@Composable
private fun appendFeeLabel(label: String, payExtra: Boolean) =
    "$label ${
        if (payExtra) stringResource(R.string.flight_amenities_fee)
        else stringResource(R.string.flight_amenities_in_price)
    }"

/**
 * Returns null unless isBelowLimit() is true. Otherwise the plural form is chosen for count, and
 * its placeholder is filled with that count using String.format in the default locale.
 */
@Composable
fun NumberOfSeats.seatsLeftText(): String? {
    return if (isBelowLimit()) {
        // The local copy makes sure the same value both picks the plural form and fills the
        // placeholder.
        val count = count
        val resources = LocalContext.current.resources
        val seatsLeftText = resources.getQuantityString(R.plurals.number_of_seats_left, count)
        String.format(seatsLeftText, count)
    } else null
}

/**
 * Gives "<stops> <plural word>" for one or more stops, for example "2 " followed by the plural
 * form for 2. Zero or a negative count gives the no-changes string.
 */
@Composable
fun changesText(stops: Int): String {
    // This is resolved before the branch, so stringResource is called on every composition
    // whatever the stop count is.
    val noChangesText = stringResource(id = R.string.search_flights_no_changes)
    return if (stops > 0) {
        val resources = LocalContext.current.resources
        "$stops ${resources.getQuantityString(R.plurals.flight_changes_count, stops)}"
    } else {
        noChangesText
    }
}

/**
 * Each attribute gets an untinted image with the same 8dp end padding. WideBody is the only one
 * drawn from a Material vector icon through rememberVectorPainter rather than from a drawable
 * resource.
 */
@Composable
fun Attribute.AttributeIcon() {
    when (this) {
        is Attribute.Turboprop -> Image(
            painter = painterResource(id = R.drawable.ic_facility_turboprop),
            contentDescription = "Turboprop.",
            modifier = Modifier.padding(end = 8.dp),
            alignment = Alignment.Center
        )
        is Attribute.Jet -> Image(
            painter = painterResource(id = R.drawable.ic_plane_generic),
            contentDescription = "Jet.",
            modifier = Modifier.padding(end = 8.dp),
            alignment = Alignment.Center
        )
        is Attribute.SeatsConfiguration -> Image(
            painter = painterResource(id = R.drawable.ic_facilities_seat_config),
            contentDescription = "SeatsConfiguration.",
            modifier = Modifier.padding(end = 8.dp),
            alignment = Alignment.Center
        )
        is Attribute.WideBody -> Image(
            painter = rememberVectorPainter(image = Icons.Filled.Help),
            contentDescription = "SeatsConfiguration.",
            modifier = Modifier.padding(end = 8.dp),
            alignment = Alignment.Center
        )
    }
}

/**
 * Turboprop and Jet show their value unchanged, SeatsConfiguration puts the localized
 * seat-configuration label and a space before its value, and WideBody gives an empty string.
 * Because this when is an expression without else, a new Attribute subtype will not compile here
 * until it has a branch.
 */
@Composable
fun Attribute.attributeText() =
    when (this) {
        is Attribute.Turboprop -> value
        is Attribute.Jet -> value
        is Attribute.SeatsConfiguration -> "${
            stringResource(
                id = R.string.flight_amenities_seat_config
            )
        } $value"
        is Attribute.WideBody -> ""
    }

/**
 * The negation of payExtra is passed as FacilityImage's included flag, and that flag sets the tint.
 */
@Composable
fun Facility.FacilityIcon() =
    when (this) {
        is Facility.RegisteredBaggage -> FacilityImage(
            R.drawable.ic_facility_hand_baggage,
            !payExtra,
            "RegisteredBaggage"
        )
        is Facility.Wifi -> FacilityImage(R.drawable.ic_facility_wifi, !payExtra, "Wifi")
        is Facility.Meal -> FacilityImage(R.drawable.ic_facility_food, !payExtra, "Meal")
        is Facility.Refreshments -> FacilityImage(
            R.drawable.ic_facility_refreshment,
            !payExtra,
            "Refreshments"
        )
        is Facility.PowerPlug -> FacilityImage(R.drawable.ic_facility_power, !payExtra, "PowerPlug")
        is Facility.Entertainment -> FacilityImage(
            R.drawable.ic_facility_media,
            !payExtra,
            "Entertainment"
        )
        is Facility.ExtraLegRoom -> FacilityImage(
            R.drawable.ic_facilities_extra_leg_space,
            !payExtra,
            "ExtraLegRoom"
        )
    }

/**
 * Each facility's localized name goes to appendFeeLabel with the same payExtra that FacilityIcon
 * uses for the tint. For example, Wifi with payExtra true gives the wifi name, a space and the fee
 * string.
 */
@Composable
fun Facility.facilityText() =
    when (this) {
        is Facility.RegisteredBaggage -> appendFeeLabel(
            stringResource(id = R.string.flight_amenities_registered_baggage),
            payExtra
        )
        is Facility.Wifi -> appendFeeLabel(
            stringResource(id = R.string.flight_amenities_wifi),
            payExtra
        )
        is Facility.Meal -> appendFeeLabel(
            stringResource(id = R.string.flight_amenities_food),
            payExtra
        )
        is Facility.Refreshments -> appendFeeLabel(
            stringResource(id = R.string.flight_amenities_refresment),
            payExtra
        )
        is Facility.PowerPlug -> appendFeeLabel(
            stringResource(id = R.string.flight_amenities_power),
            payExtra
        )
        is Facility.Entertainment -> appendFeeLabel(
            stringResource(id = R.string.flight_amenities_media),
            payExtra
        )
        is Facility.ExtraLegRoom -> appendFeeLabel(
            stringResource(id = R.string.flight_amenities_extra_leg_space),
            payExtra
        )
    }

/**
 * Maps each TripClass value to its localized service-class name. With no else branch, a new
 * TripClass value needs its own branch here.
 */
@Composable
fun TripClass.getLabel() =
    when (this) {
        TripClass.Eco -> stringResource(id = R.string.flight_details_seg_service_class_economy)
        TripClass.EcoPremium -> stringResource(id = R.string.flight_details_seg_service_class_economy_premium)
        TripClass.Business -> stringResource(id = R.string.flight_details_seg_service_class_business)
        TripClass.First -> stringResource(id = R.string.flight_details_seg_service_class_first)
    }

/**
 * Chooses the button title by the TripSpecificationModel subtype, and each subtype has its own
 * string.
 */
@Composable
fun TripSpecificationModel.getTripSpecificationButtonTitle() =
    when (this) {
        is TripSpecificationModel.Multiline -> stringResource(id = R.string.multiline_button_title)
        is TripSpecificationModel.EskyShieldAvailable -> stringResource(id = R.string.esky_shield_button_title)
    }
