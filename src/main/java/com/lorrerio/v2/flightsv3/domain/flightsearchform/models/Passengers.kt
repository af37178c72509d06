/*
 * Holds passenger counts per age group in an unvalidated or a validated state, with a total
 * computed the same way for both. The unvalidated default is one adult. The validated side lists
 * the error cases and a Constraints record of per-counter and overall limits.
 */
package com.lorrerio.v2.flightsv3.domain.flightsearchform.models

sealed class Passengers {
    abstract val adults: Int
    abstract val youths: Int
    abstract val children: Int
    abstract val infants: Int

    /**
     * Recomputed on each read; for the default of 1 adult and 0 others it is 1. Int addition is
     * not checked for overflow.
     */
    val total: Int
        get() = (adults + youths + children + infants)

    /**
     * In this state, passed properties have not yet been validated
     */
    data class Unvalidated(
        override val adults: Int,
        override val youths: Int,
        override val children: Int,
        override val infants: Int
    ) : Passengers() {

        companion object {

            fun createDefault(): Unvalidated =
                Unvalidated(
                    adults = 1,
                    youths = 0,
                    children = 0,
                    infants = 0
                )
        }
    }

    /**
     * In this state, passed properties have already been validated
     */
    data class Validated(
        override val adults: Int,
        override val youths: Int,
        override val children: Int,
        override val infants: Int
    ) : Passengers() {

        sealed class ValidationError {
            object OverallLimitReached : ValidationError()
            object MoreInfantsThenAdults : ValidationError()
            object NoPassengers : ValidationError()
        }

        /**
         * Every limit defaults to 0 when this is built with the plain constructor.
         */
        data class Constraints(
            val maxCounterValue: Int = 0,
            val minCounterValue: Int = 0,
            val maxOverallValue: Int = 0,
            val minOverallValue: Int = 0
        ) {
            /**
             * A member function rather than a companion one, so it needs an existing Constraints
             * instance; it returns limits of 0 to 100 per counter and 1 to 10 overall.
             */
            fun createDefault(): Constraints =
                Constraints(
                    maxCounterValue = 100,
                    minCounterValue = 0,
                    maxOverallValue = 10,
                    minOverallValue = 1
                )
        }
    }
}
