/*
 * The theme's Material shapes, built once and shared: small corners 3dp, medium 4dp, large square
 * (0dp).
 */
package com.lorrerio.v2.uicore.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.unit.dp

private val shapes = Shapes(
    RoundedCornerShape(3.dp),
    RoundedCornerShape(4.dp),
    RoundedCornerShape(0.dp)
)

fun getShapes(): Shapes = shapes
