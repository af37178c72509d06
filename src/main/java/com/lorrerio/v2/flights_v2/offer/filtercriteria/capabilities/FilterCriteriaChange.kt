package com.lorrerio.v2.flights_v2.offer.filtercriteria.capabilities

/**
 * The nested sealed groups let handlers branch on Airlines or Airports first, then exhaustively on
 * the concrete change.
 */
sealed class FilterCriteriaChange {
    sealed class Airlines : FilterCriteriaChange()
    data class NoMultiLines(val selected: Boolean) : Airlines()
    data class AirlineCodes(val selectedCodes: Set<AirlineCode>) : Airlines()

    sealed class Airports : FilterCriteriaChange()
    data class NearbyAirports(val selected: Boolean) : Airports()
    data class ReturnToSameAirport(val selected: Boolean) : Airports()

    class AirportsGroup protected constructor() : Airports() {
        var selectedCodes: Set<AirportCode>? = null
            private set

        /**
         * Two instances are equal when selectedCodes match, including when both are null.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AirportsGroup) return false

            if (selectedCodes != other.selectedCodes) return false

            return true
        }

        override fun hashCode(): Int = selectedCodes!!.hashCode()

        override fun toString(): String {
            return "AirportsGroup(selectedCodes=$selectedCodes)"
        }
    }

    data class StopoverAirports(val selectedCodes: Set<AirportCode>) : Airports()
}
