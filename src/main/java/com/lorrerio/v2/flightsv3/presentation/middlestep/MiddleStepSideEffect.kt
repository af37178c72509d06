package com.lorrerio.v2.flightsv3.presentation.middlestep

/** The middle step's one-off events; it posts none yet. */
sealed interface MiddleStepSideEffect
