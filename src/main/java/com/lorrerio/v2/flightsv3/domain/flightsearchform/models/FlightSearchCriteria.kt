/*
 * Models flight search form input in two states that share one set of properties. Unvalidated
 * allows missing airports and dates. Validated requires both airports and a departure date but
 * keeps the arrival date optional. Validated also lists the errors that a validation step can
 * report.
 */
package com.lorrerio.v2.flightsv3.domain.flightsearchform.models

import com.lorrerio.v2.flightsv3.domain.models.FlightClass
import com.lorrerio.v2.flightsv3.domain.models.FlightType
import kotlinx.datetime.LocalDate

sealed class FlightSearchCriteria {
    abstract val departureAirport: DestinationAirport?
    abstract val arrivalAirport: DestinationAirport?
    abstract val departureDate: LocalDate?
    abstract val arrivalDate: LocalDate?
    abstract val flightClass: FlightClass
    /**
     * Typed as the base Passengers, so even a Validated criteria can hold a
     * Passengers.Unvalidated.
     */
    abstract val passengers: Passengers
    abstract val flightType: FlightType

    /**
     * In this state, passed properties have not yet been validated
     */
    data class Unvalidated(
        override val departureAirport: DestinationAirport?,
        override val arrivalAirport: DestinationAirport?,
        override val departureDate: LocalDate?,
        override val arrivalDate: LocalDate?,
        override val flightClass: FlightClass,
        override val passengers: Passengers,
        override val flightType: FlightType
    ) : FlightSearchCriteria() {

        companion object {

            /**
             * Blank starting form: no airports or dates, Economy class, OneWay type, and the
             * default passengers, which are one adult and no others.
             */
            fun createDefault(): Unvalidated =
                Unvalidated(
                    departureAirport = null,
                    arrivalAirport = null,
                    departureDate = null,
                    arrivalDate = null,
                    flightClass = FlightClass.Economy,
                    passengers = Passengers.Unvalidated.createDefault(),
                    flightType = FlightType.OneWay
                )
        }
    }

    /**
     * In this state, passed properties have already been validated
     */
    data class Validated(
        override val departureAirport: DestinationAirport,
        override val arrivalAirport: DestinationAirport,
        override val departureDate: LocalDate,
        override val arrivalDate: LocalDate?,
        override val flightClass: FlightClass,
        override val passengers: Passengers,
        override val flightType: FlightType
    ) : FlightSearchCriteria() {

        /**
         * Each case is a singleton object, so errors compare by identity and carry no detail about
         * the offending value.
         */
        sealed class ValidationError {
            object EmptyDepartureAirportField : ValidationError()
            object EmptyArrivalAirportField : ValidationError()
            object DepartureAirportEqualsArrivalAirportField : ValidationError()
            object EmptyDepartureDateField : ValidationError()
            object EmptyArrivalDateField : ValidationError()
            object IncorrectDepartureDateField : ValidationError()
            object IncorrectArrivalDateField : ValidationError()
        }
    }
}
