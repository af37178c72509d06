package com.lorrerio.v2.infrastructure.flights_v2.offer.remote

import kotlin.time.Duration

/** An ISO-8601 duration such as "PT1H5M", or null when the text is none. */
fun parseDuration(value: String): Duration? = Duration.parseIsoStringOrNull(value)
