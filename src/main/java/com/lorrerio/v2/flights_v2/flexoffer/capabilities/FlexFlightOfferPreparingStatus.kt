/*
 * Tracks whether preparing flex flight offers for one search criteria and date criteria is still
 * running or has finished. Both states carry the same two fields, so callers can read
 * searchCriteriaId and dateCriteria without checking which state they hold. Equality checks the
 * exact subclass and both fields, so InProgress and Completed with matching values are never
 * equal.
 */
package com.lorrerio.v2.flights_v2.flexoffer.capabilities

sealed class FlexFlightOfferPreparingStatus {
    abstract val searchCriteriaId: SearchCriteriaId
    abstract val dateCriteria: DateCriteria

    class InProgress(
        override val searchCriteriaId: SearchCriteriaId,
        override val dateCriteria: DateCriteria,
    ): FlexFlightOfferPreparingStatus() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Rejecting any other type keeps an InProgress from matching a Completed with the same
            // values; hashCode combines the same two fields, keeping it consistent with equals.
            if (other !is InProgress) return false

            if (searchCriteriaId != other.searchCriteriaId) return false
            if (dateCriteria != other.dateCriteria) return false

            return true
        }

        override fun hashCode(): Int {
            var result = searchCriteriaId.hashCode()
            result = 31 * result + dateCriteria.hashCode()
            return result
        }

        override fun toString(): String {
            return "InProgress(searchCriteriaId=$searchCriteriaId, dateCriteria=$dateCriteria)"
        }
    }
    /**
     * Completed mirrors InProgress field for field; only its type marks the preparation as
     * finished.
     */
    class Completed(
        override val searchCriteriaId: SearchCriteriaId,
        override val dateCriteria: DateCriteria,
    ): FlexFlightOfferPreparingStatus() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Completed) return false

            if (searchCriteriaId != other.searchCriteriaId) return false
            if (dateCriteria != other.dateCriteria) return false

            return true
        }

        override fun hashCode(): Int {
            var result = searchCriteriaId.hashCode()
            result = 31 * result + dateCriteria.hashCode()
            return result
        }

        override fun toString(): String {
            return "Completed(searchCriteriaId=$searchCriteriaId, dateCriteria=$dateCriteria)"
        }
    }
}
