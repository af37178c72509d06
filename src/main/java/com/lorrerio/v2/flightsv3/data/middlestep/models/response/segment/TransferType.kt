/*
 * Kinds of Transfer; by default, JSON values must match these constant names exactly.
 */
package com.lorrerio.v2.flightsv3.data.middlestep.models.response.segment

import kotlinx.serialization.Serializable

@Serializable
enum class TransferType {
    SamePlace,
    SelfGuaranteed,
    Self,
    Bus,
    Ferry,
    Train
}
