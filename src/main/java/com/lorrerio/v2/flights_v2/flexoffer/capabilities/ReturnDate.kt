/*
 * Wraps a LocalDate so return dates are typed apart from other dates.
 */
package com.lorrerio.v2.flights_v2.flexoffer.capabilities

import kotlinx.datetime.LocalDate

@JvmInline
value class ReturnDate(val date: LocalDate)
