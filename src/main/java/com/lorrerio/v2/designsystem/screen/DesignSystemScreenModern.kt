/*
 * Wraps screen content in EskyScreen and a Material 3 theme that follow the same darkTheme flag,
 * which defaults to the system setting.
 */
package com.lorrerio.v2.designsystem.screen

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import com.lorrerio.v2.commonUi.EskyScreen
import com.lorrerio.v2.designsystem.theme.DesignSystemColors

/** Root of a Material 3 screen inside the app's theme. */
@Composable
fun DesignSystemScreenModern(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    EskyScreen(isDarkTheme = darkTheme) {
        // The dark scheme is Material's default. The light scheme replaces only primary, using the
        // design-system primary.
        MaterialTheme(
            colorScheme = if (darkTheme) darkColorScheme() else lightColorScheme(primary = DesignSystemColors.primary),
            content = content,
        )
    }
}
