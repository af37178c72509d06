package com.lorrerio.v2.uicore.buttons

import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object TransactionButtonDefaults {

    /**
     * Both colours default to the theme's secondary colour and the content colour for it.
     */
    @Composable
    fun buttonColors(
        backgroundColor: Color = MaterialTheme.colors.secondary,
        contentColor: Color = contentColorFor(MaterialTheme.colors.secondary),
    ): ButtonColors = ButtonDefaults.buttonColors(backgroundColor, contentColor)
}
