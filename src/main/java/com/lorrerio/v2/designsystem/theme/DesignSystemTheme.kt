/*
 * Defines text styles by font size and weight only, with no colour or family, so callers add those
 * through the TextStyle extensions. Both nested instances are built once, when the object is first
 * accessed.
 */
package com.lorrerio.v2.designsystem.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** Text styles of the newer screens (sizes of the app's Material typography). */
object DesignSystemTheme {
    val typography = Typography()
    val textStyles = TextStyles()

    class TextStyles {
        val body = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal)
        val caption = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal)
        val textMDSemiBold = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
    }

    class Typography {
        /**
         * Typography carries its own TextStyles instance, separate from
         * DesignSystemTheme.textStyles but with equal values.
         */
        val textStyles = TextStyles()
        val body = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal)
        val body1 = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal)
        val body2 = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal)
        val bodyMedium = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium)
        val bodySmall = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal)
        val caption = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal)
        /**
         * caption() returns the same instance as the caption property, while label() builds a new
         * style on every call.
         */
        fun caption(): TextStyle = caption
        fun label(): TextStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Medium)
    }
}
