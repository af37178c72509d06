/*
 * Sealed set of onboard amenities; every subtype records whether it costs extra and may carry a
 * description, which is null when omitted.
 */
package com.lorrerio.v2.flights_v2.offer.capabilities

sealed class Facility {
    /**
     * True when the amenity is charged on top of the fare; it has no default, so every subtype
     * must be given it.
     */
    abstract val payExtra: Boolean

    data class RegisteredBaggage(
        override val payExtra: Boolean,
        val description: String? = null
    ) : Facility()

    data class Wifi(
        override val payExtra: Boolean,
        val description: String? = null
    ) : Facility()

    data class Meal(
        override val payExtra: Boolean,
        val description: String? = null
    ) : Facility()

    data class Refreshments(
        override val payExtra: Boolean,
        val description: String? = null
    ) : Facility()

    data class PowerPlug(
        override val payExtra: Boolean,
        val description: String? = null
    ) : Facility()

    data class Entertainment(
        override val payExtra: Boolean,
        val description: String? = null
    ) : Facility()

    data class ExtraLegRoom(
        override val payExtra: Boolean,
        val description: String? = null
    ) : Facility()
}
