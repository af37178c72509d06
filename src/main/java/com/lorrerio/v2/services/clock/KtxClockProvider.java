package com.lorrerio.v2.services.clock;

import kotlinx.datetime.Clock;
import kotlinx.datetime.TimeZone;

/**
 * Pairs the kotlinx-datetime clock with the zone its instants are read in.
 */
public interface KtxClockProvider {
	Clock clock();

	TimeZone timeZone();
}
