/*
 * Declares an empty sealed class, whose subclasses must share this package and module.
 */
package com.lorrerio.v2.flights_v2.offer.services

sealed class SegmentSpecification
