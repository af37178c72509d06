/*
 * Spacing sizes in dp, each a multiple of the 4 dp step.
 */
package com.airbnb.android.showkase.ui

import androidx.compose.ui.unit.dp

val padding1x = 4.dp
val padding2x = 8.dp
val padding4x = 16.dp
val padding8x = 32.dp
