/*
 * Gives ripples a colour derived from the light-blue variant and an alpha from the defaults for
 * black content, both adjusted by isLight. The file-level suppression lets this deprecated
 * RippleTheme API compile.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.lorrerio.v2.uicore.theme

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

class EskyRippleTheme(private val isLight: Boolean) : RippleTheme {

    @Composable
    override fun defaultColor(): Color =
        RippleTheme.defaultRippleColor(EskyColor.lightBlue7AABEBVariant, isLight)

    // Alpha depends only on isLight, since the other argument is fixed.
    @Composable
    override fun rippleAlpha(): RippleAlpha = RippleTheme.defaultRippleAlpha(Color.Black, isLight)
}
