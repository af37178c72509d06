package com.lorrerio.v2.flightsv3.presentation.middlestep.ui.animation

import kotlin.time.Duration.Companion.milliseconds

/**
 * Single shared holder. The duration is the same for every caller.
 */
object AnimationConfig {
    val animationDuration = 400.milliseconds
}
