package com.lorrerio.v2.services.clock

import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone

/**
 * Pairs the kotlinx-datetime clock with the zone its instants are read in.
 */
interface KtxClockProvider {
	val clock: Clock

	val timeZone: TimeZone
}

/** The system clock, read in the device's time zone. */
class SystemKtxClockProvider : KtxClockProvider {
	override val clock: Clock = Clock.System
	override val timeZone: TimeZone get() = TimeZone.currentSystemDefault()
}
