/*
 * Builds styled text that shows the first occurrence of a duration in bold, keeping the text
 * around it plain.
 */
package com.lorrerio.v2.flightsv3.presentation.middlestep.ui

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle

fun String.withHighlightedDuration(duration: String) = buildAnnotatedString {
    append(this@withHighlightedDuration.substringBefore(duration))
    // Adds a space before the bold part: "Takes 2h total" with "2h" gives "Takes ", " ", bold
    // "2h", " total".
    append(" ")
    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
        append(duration)
    }
    append(this@withHighlightedDuration.substringAfter(duration))
}
