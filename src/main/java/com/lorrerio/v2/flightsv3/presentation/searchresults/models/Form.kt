/*
 * Sealed set of forms the results screen can open. BottomSheet is a marker subtype: PaxForm,
 * Sorting and FlightClassForm implement it, while CalendarForm does not. Code can therefore tell
 * bottom-sheet forms apart with an is BottomSheet check.
 */
package com.lorrerio.v2.flightsv3.presentation.searchresults.models

import com.lorrerio.v2.flightsv3.presentation.common.models.FlightClass
import com.lorrerio.v2.flightsv3.presentation.common.models.FlightType
import com.lorrerio.v2.flightsv3.presentation.common.models.Passengers
import com.lorrerio.v2.flightsv3.presentation.searchform.models.pax.PassengersValidationError
import com.lorrerio.v2.flightsv3.presentation.searchform.models.pax.PaxFormState
import com.lorrerio.v2.flightsv3.presentation.searchresults.models.sorting.SortingOptions
import kotlinx.collections.immutable.ImmutableList
import kotlinx.datetime.LocalDate

internal sealed interface Form {


    data class PaxForm(
        val state: PaxFormState,
        val passengersErrors: ImmutableList<PassengersValidationError>
    ) : Form, BottomSheet {
        companion object {
            /**
             * Wraps the passengers in a new PaxFormState and passes the given validation errors
             * through unchanged.
             */
            fun createPaxForm(passengers: Passengers, validationErrors: ImmutableList<PassengersValidationError>) =
                PaxForm(
                    PaxFormState(passengers),
                    validationErrors
                )
        }
    }

    /**
     * Either date may be null, for example before one has been picked.
     */
    data class CalendarForm(
        val flightType: FlightType,
        val departureDate: LocalDate?,
        val returnDate: LocalDate?
    ) : Form

    data class Sorting(
        val sortingOptions: SortingOptions
    ) : Form, BottomSheet

    data class FlightClassForm(
        val flightClass: FlightClass
    ) : Form, BottomSheet

    /**
     * Because BottomSheet extends Form, a value typed as BottomSheet can still be handled wherever
     * a Form is expected.
     */
    interface BottomSheet : Form
}
