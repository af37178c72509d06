package com.lorrerio.v2.commonUi

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import com.lorrerio.v2.uicore.theme.EskyTheme

/**
 * Root of a screen: the app's theme around the content (the newer name of uicoreandroid.BaseScreen).
 */
@Composable
fun EskyScreen(isDarkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    EskyTheme(isDark = isDarkTheme, content = content)
}
