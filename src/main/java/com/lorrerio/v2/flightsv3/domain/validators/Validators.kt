/*
 * Pure validation of search criteria and passenger counts into Arrow Either: a list of errors on
 * the Left, a Validated model on the Right. Each function writes its checks as takeIf calls inside
 * listOfNotNull, so a failing check adds its error and a passing one drops out, and the side is
 * chosen by whether that list is empty.
 */
package com.lorrerio.v2.flightsv3.domain.validators

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.lorrerio.v2.flightsv3.domain.flightsearchform.models.FlightSearchCriteria
import com.lorrerio.v2.flightsv3.domain.flightsearchform.models.FlightSearchCriteria.Validated.ValidationError
import com.lorrerio.v2.flightsv3.domain.flightsearchform.models.Passengers
import com.lorrerio.v2.flightsv3.domain.models.FlightType
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.todayIn

/**
 * Every failed field is reported at once. Dates before today are incorrect, and so is a return
 * before the departure; a round trip needs its return date. A one-way trip drops any return date.
 */
fun validateCriteria(
    criteria: FlightSearchCriteria,
): Either<List<ValidationError>, FlightSearchCriteria.Validated> {
    // Today in the device's default time zone; a departure equal to today passes, and only earlier
    // dates fail.
    val today = Clock.System.todayIn(TimeZone.currentSystemDefault())
    val departure = criteria.departureDate
    // Any flight type other than RoundTrip turns arrival into null, so it is neither checked nor
    // carried into the result.
    val arrival = criteria.arrivalDate.takeIf { criteria.flightType == FlightType.RoundTrip }
    val errors = listOfNotNull(
        ValidationError.EmptyDepartureAirportField.takeIf { criteria.departureAirport == null },
        ValidationError.EmptyArrivalAirportField.takeIf { criteria.arrivalAirport == null },
        ValidationError.DepartureAirportEqualsArrivalAirportField.takeIf {
            // The null check on departure keeps two missing airports from also counting as equal;
            // they give only the two empty-field errors.
            criteria.departureAirport != null && criteria.departureAirport?.code == criteria.arrivalAirport?.code
        },
        ValidationError.EmptyDepartureDateField.takeIf { departure == null },
        ValidationError.IncorrectDepartureDateField.takeIf { departure != null && departure < today },
        ValidationError.EmptyArrivalDateField.takeIf { criteria.flightType == FlightType.RoundTrip && arrival == null },
        ValidationError.IncorrectArrivalDateField.takeIf { departure != null && arrival != null && arrival < departure },
    )
    // The non-null assertions below rely on the empty-field checks above having passed.
    if (errors.isNotEmpty()) return errors.left()
    return FlightSearchCriteria.Validated(
        departureAirport = criteria.departureAirport!!,
        arrivalAirport = criteria.arrivalAirport!!,
        departureDate = departure!!,
        arrivalDate = arrival,
        flightClass = criteria.flightClass,
        passengers = criteria.passengers,
        flightType = criteria.flightType,
    ).right()
}

/**
 * No passenger at all, more infants than adults (each infant travels on an adult's lap), a
 * counter outside its limits or more passengers than the overall limit.
 */
fun validatePassengersValues(
    passengers: Passengers.Unvalidated,
    constraints: Passengers.Validated.Constraints,
): Either<List<Passengers.Validated.ValidationError>, Passengers.Validated> {
    val counters = listOf(passengers.adults, passengers.youths, passengers.children, passengers.infants)
    // Example: 1 adult with 2 infants gives MoreInfantsThenAdults, since 2 > 1.
    val errors = listOfNotNull(
        Passengers.Validated.ValidationError.NoPassengers.takeIf { passengers.total == 0 },
        Passengers.Validated.ValidationError.MoreInfantsThenAdults.takeIf { passengers.infants > passengers.adults },
        Passengers.Validated.ValidationError.OverallLimitReached.takeIf {
            // One error covers both the overall total and any single counter below its minimum or
            // above its maximum, so the caller cannot tell which limit was broken.
            passengers.total > constraints.maxOverallValue ||
                counters.any { it < constraints.minCounterValue || it > constraints.maxCounterValue }
        },
    )
    return if (errors.isEmpty()) {
        // with(passengers) passes the four counts in constructor order: adults, youths, children,
        // infants.
        with(passengers) { Passengers.Validated(adults, youths, children, infants) }.right()
    } else {
        errors.left()
    }
}
