/*
 * Models the travel dates of a search as either a single departure or a departure with a return.
 * Both kinds compare by value on their dates. A round trip refuses a return earlier than its
 * departure.
 */
package com.lorrerio.v2.flights_v2.flexoffer.capabilities

sealed class DateCriteria {

    abstract val departureDate: DepartureDate

    /**
     * The empty companion object lets extension functions be called on DateCriteria itself.
     */
    companion object

    class OneWay(
        override val departureDate: DepartureDate
    ): DateCriteria() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Checking the exact subclass means a OneWay never equals a RoundTrip, even with the
            // same departure date.
            if (other !is OneWay) return false

            return departureDate == other.departureDate
        }

        override fun hashCode(): Int {
            return departureDate.hashCode()
        }

        override fun toString(): String {
            return "OneWay(${departureDate.date})"
        }
    }

    class RoundTrip(
        override val departureDate: DepartureDate,
        val returnDate: ReturnDate) : DateCriteria() {

        /**
         * A same-day return is allowed: departure day 5 with return day 5 passes. Departure day 6
         * with return day 5 throws IllegalArgumentException.
         */
        init {
            require(departureDate.date <= returnDate.date) {
                "Departure need to be same day or earlier then return day but got: $departureDate / $returnDate"
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RoundTrip) return false

            if (departureDate != other.departureDate) return false
            if (returnDate != other.returnDate) return false

            return true
        }

        override fun hashCode(): Int {
            var result = departureDate.hashCode()
            result = 31 * result + returnDate.hashCode()
            return result
        }

        override fun toString(): String {
            return "RoundTrip(${departureDate.date}, ${returnDate.date})"
        }
    }
}
