package com.lorrerio.v2.uicoreandroid

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import com.lorrerio.v2.uicore.theme.EskyTheme
import com.google.accompanist.insets.ProvideWindowInsets
import com.google.accompanist.systemuicontroller.rememberSystemUiController

/**
 * Base screen, on top of which you can glue all composable functions.
 *
 * Provides boilerplate common to all screens like proper UI colors handling,
 * etc.
 */
@Composable
fun BaseScreen(
    darkTheme: Boolean = isSystemInDarkTheme(),
    transparent: Boolean = false,
    content: @Composable InsetsScope.() -> Unit
) {
    // ProvideWindowInsets is a root level composable for Accompanist Insets
    ProvideWindowInsets(windowInsetsAnimationsEnabled = true) {
        EskyTheme(isDark = darkTheme) {
            SystemColorsEffect(darkTheme = darkTheme, transparent = transparent)
            AndroidInsetsScope().content()
        }
    }
}

// Colors the system bars to match the theme; the status bar is always made transparent.
@Composable
private fun SystemColorsEffect(darkTheme: Boolean, transparent: Boolean) {
    val systemUiController = rememberSystemUiController()

    val color = if(!transparent) MaterialTheme.colors.primary else Color.Transparent
    // SideEffect runs after every successful recomposition, so the bars are recolored whenever
    // darkTheme, transparent or the primary color changes.
    SideEffect {
        systemUiController.setSystemBarsColor(
            color = color,
            darkIcons = !darkTheme
        )
        // Must follow setSystemBarsColor, which also colors the status bar; this call overrides it
        // so the status bar stays transparent whatever the transparent flag is.
        systemUiController.setStatusBarColor(
            color = Color.Transparent,
            darkIcons = !darkTheme
        )
    }
}
