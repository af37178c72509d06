/*
 * Draws a centred error panel, stacked in a padded column: an image slot, a title, a message and
 * one borderless button. The caller supplies all texts, the image content and the click handler,
 * and enabled only decides whether the button accepts clicks, so the panel holds no state of its
 * own.
 */
package com.lorrerio.v2.uicore.errors

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
fun BaseError(
    modifier: Modifier = Modifier,
    title: String,
    message: String,
    errorImage: @Composable () -> Unit,
    confirmButtonText: String,
    enabled: Boolean = true,
    onConfirm: () -> Unit,
) {
    // Padding is added after the caller's modifier, so it sits inside any size or background the
    // caller sets.
    Column(
        modifier = modifier
            .padding(32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The row keeps at least 180 dp of height even for a small or empty image, so the text
        // below stays near the same place.
        Row(
            modifier = Modifier.defaultMinSize(minHeight = 180.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
        ) {
            errorImage()
        }
        Spacer(modifier = Modifier.size(16.dp))
        Text(
            text = title,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h6
        )
        Spacer(modifier = Modifier.size(8.dp))
        Text(
            text = message,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1
        )
        Spacer(modifier = Modifier.size(16.dp))
        // With no border and a transparent background, the outlined button reads as a plain text
        // action.
        OutlinedButton(
            onClick = onConfirm,
            enabled = enabled,
            border = null,
            colors = ButtonDefaults.outlinedButtonColors(backgroundColor = Color.Transparent)
        ) {
            Text(text = confirmButtonText)
        }
    }
}
