/*
 * Lists four station kinds, one of which is UNKNOWN.
 */
package com.lorrerio.v2.flights_v2.offer.capabilities;

public enum StationType {
    AIRPORT,
    BUS,
    RAILWAY,
    UNKNOWN
}
