/*
 * Maps each passenger Type to the matching counter of Passengers, so a count can be read by type.
 */
@file:JvmName("TypeKt")

package com.lorrerio.v2.flightsv3.presentation.searchform.models.pax

import com.lorrerio.v2.flightsv3.presentation.common.models.Passengers

fun Passengers.countOf(type: Type): Int = when (type) {
    Type.Adult -> adultsNumber
    Type.Youth -> youthsNumber
    Type.Child -> childrenNumber
    Type.Infant -> infantsNumber
}
