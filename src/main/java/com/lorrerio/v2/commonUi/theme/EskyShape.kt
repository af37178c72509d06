package com.lorrerio.v2.commonUi.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import com.lorrerio.v2.uicore.theme.getShapes

/**
 * The app's shapes (uicore.theme's small / medium / large) with the named corners the newer
 * screens read. Callers read it both as an object (`EskyShape.medium`) and as an instance
 * (`EskyShape().placeholderShape`), hence the companion holding the same members.
 */
class EskyShape {
    val small: Shape get() = getShapes().small
    val medium: Shape get() = getShapes().medium
    val large: Shape get() = getShapes().large
    val regular: Shape get() = Companion.regular
    val main6: Shape get() = Companion.main6
    val card: Shape get() = Companion.card
    val placeholderShape: Shape get() = Companion.placeholderShape

    companion object {
        val small: Shape get() = getShapes().small
        val medium: Shape get() = getShapes().medium
        val large: Shape get() = getShapes().large
        val regular: Shape = RoundedCornerShape(4.dp)
        val main6: Shape = RoundedCornerShape(6.dp)
        val card: Shape = RoundedCornerShape(8.dp)
        val placeholderShape: Shape = RoundedCornerShape(4.dp)
    }
}

/** Read as `eskyShapes.x`, `eskyShape.x` and `eskyShapes().x`. */
val eskyShapes: EskyShape = EskyShape()
val eskyShape: EskyShape get() = eskyShapes
fun eskyShapes(): EskyShape = eskyShapes

/** The Material shapes of the app's theme. */
val appShapes: Shapes get() = getShapes()
