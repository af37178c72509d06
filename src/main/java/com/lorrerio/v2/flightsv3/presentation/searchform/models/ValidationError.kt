/*
 * Lists the ways the airport and date fields of the search form can fail validation, each case a
 * stateless singleton.
 */
package com.lorrerio.v2.flightsv3.presentation.searchform.models

sealed class ValidationError {
   object DepartureAirportEqualsArrivalAirportField : ValidationError()
   object EmptyDepartureAirportField : ValidationError()
   object EmptyArrivalAirportField : ValidationError()
   object IncorrectDepartureDateField : ValidationError()
   object EmptyDepartureDateField : ValidationError()
   object EmptyArrivalDateField : ValidationError()
   object IncorrectArrivalDateField : ValidationError()
}
