package com.lorrerio.v2.flightsv3.presentation.searchform.models.pax

import com.lorrerio.v2.flightsv3.presentation.common.models.Passengers

data class PaxFormState(
    val passengers: Passengers
) {
    /**
     * Derived at construction; copy() rebuilds it from the new passengers.
     */
    private val constraints: Passengers.Constraints = passengers.constraints

    /**
     * The count is stored unchanged, with no range check or clamping here.
     */
    fun withPassengerCount(type: Type, count: Int): PaxFormState = when (type) {
        Type.Adult -> copy(passengers = passengers.copy(adultsNumber = count))
        Type.Youth -> copy(passengers = passengers.copy(youthsNumber = count))
        Type.Child -> copy(passengers = passengers.copy(childrenNumber = count))
        Type.Infant -> copy(passengers = passengers.copy(infantsNumber = count))
    }

    fun isAboveLimit(type: Type) = passengers.countOf(type) > constraints.minCounterValue

    fun isBelowMinimum(type: Type) = passengers.countOf(type) < constraints.maxCounterValue
}
