/*
 * Sealed base for filters. Subclasses must share its package and module.
 */
package com.lorrerio.v2.flights_v2.offer.filtercriteria.capabilities

sealed class Filter
