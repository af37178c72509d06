/*
 * The two states the fare families screen renders, each a singleton object.
 */
package com.lorrerio.v2.flightsv3.presentation.farefamilies

sealed class FareFamiliesState {

    object Idle : FareFamiliesState()

    object DataReady : FareFamiliesState()
}
