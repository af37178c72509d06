package com.lorrerio.v2.uicoreandroid

import androidx.compose.ui.Modifier

/** The scope BaseScreen gives its content: padding for the system navigation bar. */
interface InsetsScope {
    fun Modifier.navigationBarsPadding(): Modifier
}
