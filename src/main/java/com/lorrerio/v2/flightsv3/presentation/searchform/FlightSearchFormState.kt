/*
 * Models the search form screen as one sealed state: idle, an error wrapping a throwable, or the
 * editable criteria with their validation errors. The criteria state may also carry one open
 * sub-form, either passenger entry with its own passenger errors or cabin class choice. It also
 * has a flag that asks for navigation to the results.
 */
package com.lorrerio.v2.flightsv3.presentation.searchform

import com.lorrerio.v2.flightsv3.presentation.common.models.FlightClass
import com.lorrerio.v2.flightsv3.presentation.common.models.FlightSearchCriteria
import com.lorrerio.v2.flightsv3.presentation.searchform.models.ValidationError
import com.lorrerio.v2.flightsv3.presentation.searchform.models.pax.PassengersValidationError
import com.lorrerio.v2.flightsv3.presentation.searchform.models.pax.PaxFormState

import kotlinx.collections.immutable.ImmutableList

sealed class FlightSearchFormState {
    object Idle : FlightSearchFormState()

    /**
     * With the defaults, a copy that sets only the criteria and errors shows no sub-form and
     * triggers no navigation.
     */
    data class SearchCriteriaFormState(
        val searchCriteria: FlightSearchCriteria,
        val validationErrors: ImmutableList<ValidationError>,
        val navigateToSearchResults: Boolean = false,
        val activeForm: Form? = null,
    ) : FlightSearchFormState()

    data class Error(val throwable: Throwable) : FlightSearchFormState()

    sealed class Form {
        data class PaxForm(
            val state: PaxFormState,
            val passengersErrors: ImmutableList<PassengersValidationError>,
        ) : Form()

        data class FlightClassForm(val flightClass: FlightClass) : Form()
    }
}
