/*
 * An intermediate station call with reassignable times and station; as a plain class, it compares
 * by identity.
 */
package com.lorrerio.v2.flights_v2.offer.capabilities

import kotlinx.datetime.LocalDateTime

class Stopover internal constructor(
    var departureDate: LocalDateTime,
    var arrivalDate: LocalDateTime,
    var station: Station,
) { }
