/*
 * Hosts an Orbit container whose state starts at FareFamiliesState.Idle. Its side-effect type is
 * Nothing, so it can post no side effects.
 */
package com.lorrerio.v2.flightsv3.presentation.farefamilies

import androidx.lifecycle.ViewModel
import com.lorrerio.v2.mvi.ViewModelLogger
import kotlinx.coroutines.CoroutineScope
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container

class FareFamiliesViewModel(
    private val flightBlockId: String,
    scope: CoroutineScope? = null,
    private val viewModelLogger: ViewModelLogger,
) : ViewModel(), ContainerHost<FareFamiliesState, Nothing> {

    override val container =
        container<FareFamiliesState, Nothing>(FareFamiliesState.Idle) {
            // Runs once, when the container is created.
            initialize()
        }

    private fun initialize() = intent {

    }

}
