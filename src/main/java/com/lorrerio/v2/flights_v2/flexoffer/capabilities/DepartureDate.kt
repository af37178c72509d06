/*
 * Wraps a LocalDate as a departure date, keeping it apart by type from other dates.
 */
package com.lorrerio.v2.flights_v2.flexoffer.capabilities

import kotlinx.datetime.LocalDate

@JvmInline
value class DepartureDate(val date: LocalDate)
