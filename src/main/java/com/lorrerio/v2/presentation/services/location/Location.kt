/*
 * Coordinate pair; as a data class, equal coordinates compare equal.
 */
package com.lorrerio.v2.presentation.services.location

data class Location(val lat: Double, val lng: Double)
