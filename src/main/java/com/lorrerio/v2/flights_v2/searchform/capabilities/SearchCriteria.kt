/*
 * Turns a one-way, round or multi-trip search form into either a validated SearchCriteria or a
 * ValidationError whose shape matches the form kind. The from entry point picks a validator by the
 * form's type. Each validator checks the passengers and the trips separately, so every failing
 * part is reported together instead of stopping at the first failure. Round forms also check the
 * return date against the departure and validate a reversed return trip. Multi forms first check
 * the trip count against Constraints.multi, then check each trip's date against the trip before
 * it.
 */
package com.lorrerio.v2.flights_v2.searchform.capabilities

import com.lorrerio.v2.flights_v2.searchform.validators.ValidationResult

/**
 * Holds a validated search, and the private constructor means instances come only from the
 * validators in the companion. Two criteria with the same trips, passengers and class are equal
 * even if they came from different form kinds or constraints.
 */
class SearchCriteria private constructor(
    val originFormType: OriginFormType,
    val trips: List<Trip>,
    val passengers: Passengers,
    val tripClass: TripClass,
    private val constraints: Constraints,
) {
    /**
     * Records which form produced the criteria, because the trips list alone can't tell a round
     * search from a two-trip multi search.
     */
    enum class OriginFormType {
        OneWay, Round, Multi
    }

    /**
     * Compares only trips, passengers and tripClass, leaving out originFormType and constraints.
     * hashCode mixes in the same three fields, so the two stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchCriteria) return false

        if (trips != other.trips) return false
        if (passengers != other.passengers) return false
        return tripClass == other.tripClass
    }

    override fun hashCode(): Int {
        var result = trips.hashCode()
        result = 31 * result + passengers.hashCode()
        result = 31 * result + tripClass.hashCode()
        return result
    }

    override fun toString(): String {
        // Unlike equals, this prints constraints, but it leaves out originFormType.
        return "SearchCriteria(trips=$trips, passengers=$passengers, tripClass=$tripClass, constraints=$constraints)"
    }

    /**
     * Limits applied during validation, of which only the multi limits are read here. Equality is
     * by value, so two default instances are equal.
     */
    class Constraints(
        val multi: Multi = Multi(),
    ) {
        /**
         * Inclusive bounds on the number of trips in a multi form. With the defaults, 2, 3 or 4
         * trips pass, while 1 or 5 are rejected before any single trip is validated.
         */
        class Multi(
            val maxTrips: Int = 4,
            val minTrips: Int = 2,
            private val monthsFromNowBound: Int = 12,
        ) {
            /**
             * Compares all three limits, including the private monthsFromNowBound, which hashCode
             * also mixes in.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Multi) return false

                if (maxTrips != other.maxTrips) return false
                if (minTrips != other.minTrips) return false
                return monthsFromNowBound == other.monthsFromNowBound
            }

            override fun hashCode(): Int {
                var result = maxTrips
                result = 31 * result + minTrips
                result = 31 * result + monthsFromNowBound
                return result
            }

            override fun toString(): String {
                return "Multi(maxTrips=$maxTrips, minTrips=$minTrips, monthsFromNowBound=$monthsFromNowBound)"
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Constraints) return false

            if (multi != other.multi) return false

            return true
        }

        override fun hashCode() = multi.hashCode()

        override fun toString() = "Constraints(multi=$multi)"
    }

    /**
     * The variant follows the form kind, and passengers is shared by all of them. Every field,
     * passengers included, is null when its part passed validation.
     */
    sealed class ValidationError {
        abstract val passengers: Passengers.ValidationErrors?

        class Round(
            override val passengers: Passengers.ValidationErrors?,
            val trip: Trip.ValidationErrors?,
            val returnDateCriteria: DateCriteriaValidationError?,
        ) : ValidationError() {

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Round) return false

                if (passengers != other.passengers) return false
                if (trip != other.trip) return false
                if (returnDateCriteria != other.returnDateCriteria) return false

                return true
            }

            override fun hashCode(): Int {
                var result = passengers?.hashCode() ?: 0
                result = 31 * result + (trip?.hashCode() ?: 0)
                result = 31 * result + (returnDateCriteria?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "Round(passengers=$passengers, trip=$trip, returnDateCriteria=$returnDateCriteria)"
            }
        }

        /**
         * Built when the passengers or the single trip fail, and the field for whichever part
         * passed is null.
         */
        class OneWay(
            override val passengers: Passengers.ValidationErrors?,
            val trip: Trip.ValidationErrors?,
        ) : ValidationError() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is OneWay) return false

                if (passengers != other.passengers) return false
                return trip == other.trip
            }

            override fun hashCode(): Int {
                var result = passengers?.hashCode() ?: 0
                result = 31 * result + (trip?.hashCode() ?: 0)
                return result
            }

            override fun toString() = "OneWay(passengers=$passengers, trip=$trip)"
        }

        /**
         * trips holds either a count-range message, when the number of trips is outside the
         * limits, or per-trip errors keyed by each trip's position in the form.
         */
        class Multi(
            override val passengers: Passengers.ValidationErrors?,
            val trips: Trips?,
        ) : ValidationError() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Multi) return false

                if (passengers != other.passengers) return false
                if (trips != other.trips) return false

                return true
            }

            override fun hashCode(): Int {
                var result = passengers?.hashCode() ?: 0
                result = 31 * result + (trips?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "Multi(passengers=$passengers, trips=$trips)"
            }

            sealed class Trips {
                /**
                 * Used only when the trip count is out of range. For example, 5 trips with the
                 * default limits gives "Trips count: 5 but should be in range of 2 .. 4".
                 */
                class Constraints(val message: String) : Trips() {
                    override fun equals(other: Any?): Boolean {
                        if (this === other) return true
                        if (other !is Constraints) return false

                        if (message != other.message) return false

                        return true
                    }

                    override fun hashCode(): Int {
                        return message.hashCode()
                    }

                    override fun toString(): String {
                        return "Constraints(message=$message)"
                    }
                }

                /**
                 * Each index is the trip's position in the form, and trips that passed have no
                 * entry. From validateMulti this list can be empty when only the passengers
                 * failed.
                 */
                class Indexed(val trips: List<IndexedValue<Trip.ValidationErrors?>>) : Trips() {
                    override fun equals(other: Any?): Boolean {
                        if (this === other) return true
                        if (other !is Indexed) return false

                        if (trips != other.trips) return false

                        return true
                    }

                    override fun hashCode(): Int {
                        return trips.hashCode()
                    }

                    override fun toString(): String {
                        return "Indexed(trips=$trips)"
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Dispatches on the form's runtime type and passes the constraints through. Callers that
         * leave out constraints get the defaults, such as 2 to 4 trips for multi forms.
         */
        fun from(
            form: SearchForm,
            constraints: Constraints = Constraints(),
        ): ValidationResult<SearchCriteria, ValidationError> =
            when (form) {
                is OneWayForm -> validateOneWay(form, constraints)
                is RoundForm -> validateRound(form, constraints)
                is MultiForm -> validateMulti(form, constraints)
            }

        /**
         * Checks the trip count first and returns early if it is out of range. Otherwise it
         * validates each trip on its own and against the trip before it. Finally it merges the
         * trip and passenger results into one criteria or one Multi error.
         */
        private fun validateMulti(
            form: MultiForm,
            constraints: Constraints,
        ): ValidationResult<SearchCriteria, ValidationError> {
            val tripsConstraints = constraints.multi

            // Each element pairs a trip's form index with its result. The final reversed restores
            // form order, so trip 0 ends up first.
            val tripResults =
                if (tripsConstraints.minTrips <= form.trips.size
                    && form.trips.size <= tripsConstraints.maxTrips
                ) {
                    // Trips are walked backwards, so each trip is checked against the one before it.
                    form
                        .trips
                        .withIndex()
                        .reversed()
                        .windowed(2, partialWindows = true) { window ->
                            val (idx, trip) = window[0]
                            // With indexes [0,1,2] reversed to [2,1,0], the windows are [2,1],
                            // [1,0] and the partial [0]. The partial window holds the first trip,
                            // which has no predecessor and so skips the date comparison.
                            val previousTrip = window.getOrNull(1)?.value

                            val tripValidation: ValidationResult<Trip, Trip.ValidationErrors> = Trip.validate(trip)
                            val result: ValidationResult<Trip, Trip.ValidationErrors> =
                                if (previousTrip != null) {
                                    val tripDate = trip.dateCriteria
                                    val previousTripDate = previousTrip.dateCriteria
                                    // Only a strictly earlier date counts as a conflict, so two
                                    // trips on the same date pass. If either date is missing, no
                                    // conflict is raised and Trip.validate alone decides.
                                    val tripBeforePreviousTrip =
                                        tripDate != null && previousTripDate != null && tripDate < previousTripDate
                                    val dateCriteriaError =
                                        if (tripBeforePreviousTrip) DateCriteriaValidationError.Conflict
                                        else null
                                    val tripErrors = tripValidation.invalidOrNull()?.error
                                    val tripError = tripErrors?.dateCriteria
                                    // On a conflict the trip's own date error is reported first
                                    val err = if (dateCriteriaError != null) tripError ?: dateCriteriaError else null
                                    // A conflict on an otherwise valid trip becomes an error with
                                    // only dateCriteria set, built from an empty error set. A
                                    // conflict on an invalid trip keeps that trip's other errors.
                                    if (err != null) {
                                        val prevErrors = tripErrors ?: Trip.ValidationErrors.empty()
                                        ValidationResult.Invalid(prevErrors.copy(dateCriteria = err))
                                    } else {
                                        // With no conflict, the trip's own result passes through
                                        // unchanged, whether valid or not.
                                        tripValidation
                                    }
                                } else {
                                    tripValidation
                                }
                            IndexedValue(idx, result)
                        }
                        .reversed()
                } else {
                    // When the count is out of range, no trip is validated, but the passengers
                    // still are, so both kinds of error reach the caller in one result.
                    val msg =
                        "Trips count: ${form.trips.size} but should be in range of ${tripsConstraints.minTrips} .. ${tripsConstraints.maxTrips}"
                    return ValidationResult.Invalid(
                        ValidationError.Multi(
                            trips = ValidationError.Multi.Trips.Constraints(msg),
                            passengers = Passengers.validate(form.passengers).invalidOrNull()?.error,
                        )
                    )
                }

            // Splits the results into valid trips, kept in form order, and error entries tagged
            // with their form index. A valid trip never adds an entry to the error list.
            val (trips, tripsResultErrs) =
                tripResults
                    .fold(listOf<Trip>() to listOf<IndexedValue<Trip.ValidationErrors?>>()) { (trips, tripsErrors), elem ->
                        val (idx, result) = elem
                        when (result) {
                            is ValidationResult.Invalid ->
                                trips to tripsErrors + IndexedValue(idx, result.error)

                            is ValidationResult.Valid ->
                                trips + result.value to tripsErrors
                        }
                    }

            // Any failing trip blocks the criteria, even when the passengers pass.
            val hasErrors = tripsResultErrs.isNotEmpty()

            val passengersResult = Passengers.validate( form.passengers )

            return if (passengersResult is ValidationResult.Valid && !hasErrors) {
                ValidationResult.Valid(
                    SearchCriteria(
                        originFormType = OriginFormType.Multi,
                        trips = trips,
                        passengers = passengersResult.value,
                        tripClass = form.tripClass,
                        constraints = constraints,
                    )
                )
            } else {
                // Reached when the passengers or any trip failed. Here trips is always Indexed,
                // holding an empty list when only the passengers failed.
                ValidationResult.Invalid(
                    ValidationError.Multi(
                        trips = ValidationError.Multi.Trips.Indexed(tripsResultErrs),
                        passengers = passengersResult.invalidOrNull()?.error,
                    )
                )
            }
        }

        /**
         * Validates the passengers and the single trip independently, so both errors can be
         * reported at once. On success the criteria holds a one-element trips list.
         */
        private fun validateOneWay(
            form: OneWayForm,
            constraints: Constraints,
        ): ValidationResult<SearchCriteria, ValidationError> {
            val passengersResult = Passengers.validate( form.passengers )
            val tripResult = Trip.validate( form.trip )

            return if (passengersResult is ValidationResult.Valid && tripResult is ValidationResult.Valid) {
                ValidationResult.Valid(
                    SearchCriteria(
                        originFormType = OriginFormType.OneWay,
                        trips = listOf(tripResult.value),
                        passengers = passengersResult.value,
                        tripClass = form.tripClass,
                        constraints = constraints,
                    )
                )
            } else {
                ValidationResult.Invalid(
                    ValidationError
                        .OneWay(
                            passengers = passengersResult.invalidOrNull()?.error,
                            trip = tripResult.invalidOrNull()?.error,
                        )
                )
            }
        }

        /**
         * Builds a two-trip criteria: the form's trip as the outbound leg, and that trip reversed
         * with the return date as the way back. The passengers, outbound trip and return date are
         * checked first. The return trip is validated only when all three pass.
         */
        private fun validateRound(
            form: RoundForm,
            constraints: Constraints,
        ): ValidationResult<SearchCriteria, ValidationError> {
            val passengersResult = Passengers.validate(form.passengers)
            val tripResult = Trip.validate(form.trip)
            // A missing return date gives NotSet, and a return date before the departure gives
            // Conflict. A return on the same day as the departure passes, and so does any return
            // date when the departure date is missing.
            val returnTripDateResult: ValidationResult<DateCriteria, DateCriteriaValidationError> = form.returnDate
                ?.let { returnDate ->
                    val departureDate = form.trip.dateCriteria
                    val isReturnDateValid = departureDate == null || departureDate <= returnDate
                    if (isReturnDateValid) {
                        ValidationResult.Valid(returnDate)
                    } else ValidationResult.Invalid(DateCriteriaValidationError.Conflict)
                }
                ?: ValidationResult.Invalid(DateCriteriaValidationError.NotSet)

            return if (passengersResult is ValidationResult.Valid && tripResult is ValidationResult.Valid && returnTripDateResult is ValidationResult.Valid) {
                // The reversed trip goes through Trip.validate like the outbound one, with its
                // date replaced by the return date that has already been checked.
                val returnTripResult = Trip.validate(
                    form.trip.reversed().copy( dateCriteria = returnTripDateResult.value )
                )
                if (returnTripResult is ValidationResult.Valid) {
                    ValidationResult.Valid(
                        SearchCriteria(
                            originFormType = OriginFormType.Round,
                            trips = listOf(tripResult.value, returnTripResult.value),
                            passengers = passengersResult.value,
                            tripClass = form.tripClass,
                            constraints = constraints,
                        )
                    )
                } else {
                    // To reach this branch, the passengers and the outbound trip must have passed,
                    // so those two fields come out null. Only the dateCriteria part of the return
                    // trip's errors is carried over, so it can be null when the return trip failed
                    // for another reason.
                    ValidationResult.Invalid(
                        ValidationError.Round(
                            passengers = passengersResult.invalidOrNull()?.error,
                            trip = tripResult.invalidOrNull()?.error,
                            returnDateCriteria = returnTripResult.invalidOrNull()?.error?.dateCriteria,
                        )
                    )
                }
            } else {
                // Each field is null for the part that passed. returnDateCriteria carries NotSet
                // or Conflict from the return date check above.
                ValidationResult.Invalid(
                    ValidationError
                        .Round(
                            passengers = passengersResult.invalidOrNull()?.error,
                            trip = tripResult.invalidOrNull()?.error,
                            returnDateCriteria = returnTripDateResult.invalidOrNull()?.error,
                        )
                )
            }
        }
    }
}
