package com.lorrerio.v2.flightsv3.presentation.searchform

import com.lorrerio.v2.flightsv3.presentation.common.models.FlightClass
import com.lorrerio.v2.flightsv3.presentation.common.models.FlightSearchCriteria
import com.lorrerio.v2.flightsv3.presentation.searchform.models.ValidationError
import com.lorrerio.v2.flightsv3.presentation.searchform.models.pax.PassengersValidationError
import com.lorrerio.v2.flightsv3.presentation.searchform.models.pax.PaxFormState

import kotlinx.collections.immutable.ImmutableList

sealed class FlightSearchFormState {
    object Idle : FlightSearchFormState()

    data class SearchCriteriaFormState(
        val searchCriteria: FlightSearchCriteria,
        val validationErrors: ImmutableList<ValidationError>,
        val navigateToSearchResults: Boolean = false,
        val activeForm: Form? = null,
    ) : FlightSearchFormState()

    class Error protected constructor() : FlightSearchFormState() {
        var error: Throwable? = null
            private set

        /**
         * Error instances are equal when their error values are equal, including when both are
         * null.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Error) return false
            return error == other.error
        }

        override fun hashCode(): Int = error!!.hashCode()

        override fun toString(): String = "Error(err=$error)"
    }

    /**
     * These are the kinds of sub-form that activeForm can hold. PaxForm keeps its passenger errors
     * apart from the criteria's validationErrors.
     */
    sealed class Form {
        data class PaxForm(
            val state: PaxFormState,
            val passengersErrors: ImmutableList<PassengersValidationError>,
        ) : Form()

        data class FlightClassForm(val flightClass: FlightClass) : Form()
    }
}
