/*
 * Each extension returns a modified copy of a TextStyle and never changes the receiver.
 */
package com.lorrerio.v2.designsystem.theme.typography

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

fun TextStyle.asSemiBold(): TextStyle = copy(fontWeight = FontWeight.SemiBold)
fun TextStyle.bold(): TextStyle = copy(fontWeight = FontWeight.Bold)
val TextStyle.regular: TextStyle get() = copy(fontWeight = FontWeight.Normal)
/**
 * Changes only the weight, unlike TextStyles.textMDSemiBold, which also sets 16sp.
 */
val TextStyle.textMDSemiBold: TextStyle get() = asSemiBold()
fun TextStyle.withColor(color: Color): TextStyle = copy(color = color)
