/*
 * Top-level converters from domain search-form values to presentation models, plus a converter
 * from a domain price format to a price formatting configuration. The class mapper in this package
 * calls the airport, flight type and passenger functions. The two error mappers translate domain
 * validation errors one to one. Every function is a pure conversion that keeps no state.
 */
package com.lorrerio.v2.flightsv3.presentation.common.mappers

import com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.PriceFormat
import com.lorrerio.v2.flightsv3.presentation.common.models.DestinationAirport
import com.lorrerio.v2.flightsv3.presentation.common.models.FlightType
import com.lorrerio.v2.flightsv3.presentation.common.models.Passengers
import com.lorrerio.v2.flightsv3.presentation.searchform.models.ValidationError
import com.lorrerio.v2.flightsv3.presentation.searchform.models.pax.PassengersValidationError
import com.lorrerio.v2.localisation.priceformats.configuration.capabilities.FormattingConfiguration
import com.lorrerio.v2.localisation.priceformats.configuration.capabilities.Separator
import com.lorrerio.v2.localisation.priceformats.formatter.capabilities.CurrencyCode
import com.lorrerio.v2.flightsv3.domain.flightsearchform.models.DestinationAirport as DestinationAirportDomain
import com.lorrerio.v2.flightsv3.domain.flightsearchform.models.FlightSearchCriteria.Validated.ValidationError as ValidationErrorDomain
import com.lorrerio.v2.flightsv3.domain.flightsearchform.models.Passengers as PassengersDomain
import com.lorrerio.v2.flightsv3.domain.flightsearchform.models.Passengers.Validated.ValidationError as PassengersValidationErrorDomain
import com.lorrerio.v2.flightsv3.domain.models.FlightType as FlightTypeDomain

import java.util.Locale

/**
 * All four airport fields are copied as they are, with no checks or lookups.
 */
fun mapDestinationAirport(
    airport: DestinationAirportDomain
): DestinationAirport = DestinationAirport(
    code = airport.code,
    countryName = airport.countryName,
    cityCode = airport.cityCode,
    cityName = airport.cityName
)

/**
 * This when is an expression with no else branch. A new domain flight type stops compilation until
 * it gets a mapping here.
 */
fun mapFlightType(type: FlightTypeDomain): FlightType = when (type) {
    FlightTypeDomain.OneWay -> FlightType.OneWay
    FlightTypeDomain.RoundTrip -> FlightType.RoundTrip
}

/**
 * The passenger counts are copied without checks, so invalid combinations reach the UI model
 * unchanged.
 */
fun mapPassengers(
    passengers: PassengersDomain
): Passengers = Passengers(
    adultsNumber = passengers.adults,
    youthsNumber = passengers.youths,
    childrenNumber = passengers.children,
    infantsNumber = passengers.infants,
    // Constraints always come from the domain defaults, not from the mapped passengers
    constraints = PassengersDomain.Validated.Constraints().createDefault().run {
        // Inside run the receiver is the default domain constraints, so each bare name reads that
        // instance's limit.
        Passengers.Constraints(
            maxCounterValue = maxCounterValue,
            minCounterValue = minCounterValue,
            maxOverallValue = maxOverallValue,
            minOverallValue = minOverallValue
        )
    }
)

/**
 * Uppercasing uses Locale.US so that device-specific case rules, such as Turkish dotted and
 * dotless i, cannot change the constant name. A string that matches no Position constant makes
 * valueOf throw IllegalArgumentException.
 */
private fun String.toPosition(): FormattingConfiguration.Position =
    FormattingConfiguration.Position.valueOf(uppercase(Locale.US))

/**
 * Null and "" both become NoSeparator. Any other text is kept as the separator, including
 * whitespace, so " " becomes Characters(" ").
 */
private fun String?.toSeparator(): Separator =
    if (isNullOrEmpty()) Separator.NoSeparator else Separator.Characters(this)

/**
 * The arguments are positional and must follow the constructor's parameter order. The currency,
 * decimal point and thousands separators all pass through toSeparator, so a missing one means no
 * separator.
 */
fun PriceFormat.toFormattingConfiguration(): FormattingConfiguration = FormattingConfiguration(
    locale,
    CurrencyCode.from(currencyCode),
    currency,
    currencySeparator.toSeparator(),
    currencyPosition.toPosition(),
    decimals,
    decimalPoint.toSeparator(),
    thousandsSeparator.toSeparator(),
    groupingSize,
    secondaryGroupingSize
)

/**
 * Each domain error maps to the presentation error of the same name. The exhaustive when forces a
 * mapping for any new domain case.
 */
fun ValidationErrorDomain.mapValidationError(): ValidationError = when (this) {
    ValidationErrorDomain.DepartureAirportEqualsArrivalAirportField ->
        ValidationError.DepartureAirportEqualsArrivalAirportField
    ValidationErrorDomain.EmptyArrivalAirportField ->
        ValidationError.EmptyArrivalAirportField
    ValidationErrorDomain.EmptyDepartureAirportField ->
        ValidationError.EmptyDepartureAirportField
    ValidationErrorDomain.EmptyDepartureDateField ->
        ValidationError.EmptyDepartureDateField
    ValidationErrorDomain.EmptyArrivalDateField ->
        ValidationError.EmptyArrivalDateField
    ValidationErrorDomain.IncorrectDepartureDateField ->
        ValidationError.IncorrectDepartureDateField
    ValidationErrorDomain.IncorrectArrivalDateField ->
        ValidationError.IncorrectArrivalDateField
}

/**
 * Exhaustive one-to-one mapping. The domain MoreInfantsThenAdults case maps to the presentation
 * MoreInfantsThanAdults case.
 */
fun PassengersValidationErrorDomain.mapPassengersValidationError(): PassengersValidationError = when (this) {
    PassengersValidationErrorDomain.MoreInfantsThenAdults -> PassengersValidationError.MoreInfantsThanAdults
    PassengersValidationErrorDomain.NoPassengers -> PassengersValidationError.NoPassengers
    PassengersValidationErrorDomain.OverallLimitReached -> PassengersValidationError.OverallLimitReached
}
