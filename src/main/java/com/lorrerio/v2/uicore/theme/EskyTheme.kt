/*
 * Builds the app's Material theme by choosing a light or dark palette, pairing it with shared
 * typography and shapes, and installing a ripple theme before drawing content; the helpers below
 * read back colors of whichever palette is active.
 */
package com.lorrerio.v2.uicore.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.Colors
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalUseFallbackRippleImplementation
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color

/**
 * Only these four slots are set; every other dark color keeps the Material dark default.
 */
private val darkColors = darkColors(
    primary = EskyColor.darkPrimary(),
    secondary = EskyColor.darkSecondary(),
    onPrimary = Color.Black,
    onSecondary = Color.Black
)

private val lightColors = lightColors(
    primary = EskyColor.lightPrimary(),
    primaryVariant = EskyColor.lightPrimaryVariant(),
    secondary = EskyColor.lightSecondary(),
    secondaryVariant = EskyColor.lightSecondaryVariant(),
    background = EskyColor.lightBackground(),
    error = EskyColor.error(),
    onPrimary = Color.White,
    onSecondary = Color.White
)

@OptIn(ExperimentalMaterialApi::class)
@Suppress("DEPRECATION_ERROR")
@Composable
fun EskyTheme(
    isDark: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    val colors = when {
        isDark -> darkColors
        else -> lightColors
    }

    MaterialTheme(
        colors = colors,
        typography = getTypography(),
        shapes = getShapes() 
    ) {
        // Forcing the fallback ripple makes Material components use LocalRippleTheme, which
        // receives true in light mode; the DEPRECATION_ERROR suppression lets these deprecated
        // APIs compile.
        CompositionLocalProvider(
            LocalUseFallbackRippleImplementation provides true,
            LocalRippleTheme provides EskyRippleTheme(
                !isDark
            )
        ) {
            content()
        }
    }
}

/**
 * Keys on the receiver's isLight flag, which lightColors sets true and darkColors false.
 */
@Composable
fun Colors.getContentColor() = when {
    isLight -> EskyColor.lightContent()
    else -> EskyColor.darkContent()
}

@Composable
fun Colors.getDisabledContentColor() = when {
    // In dark mode this reads onSurface from the active theme, not from the receiver.
    isLight -> EskyColor.lightDisabledContent()
    else -> MaterialTheme.colors.onSurface
}

@Composable
fun textFieldColors() = TextFieldDefaults.textFieldColors(
    unfocusedIndicatorColor = MaterialTheme.colors.onSurface.copy(alpha = 0.2f)
)
