/*
 * Enum that kotlinx serialization maps to and from snake_case strings for aircraft and ground
 * vehicle kinds.
 */
package com.lorrerio.v2.flightsv3.data.middlestep.models.response.segment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class AircraftType {
    @SerialName("bus")
    Bus,

    @SerialName("helicopter")
    Helicopter,

    @SerialName("jumbo")
    Jumbo,

    @SerialName("larger_regional_jet")
    LargerRegionalJet,

    @SerialName("narrowbody")
    Narrowbody,

    @SerialName("smaller_regional_jet")
    SmallerRegionalJet,

    @SerialName("train")
    Train,

    @SerialName("turbo_prop")
    TurboProp,

    @SerialName("widebody")
    Widebody
}
