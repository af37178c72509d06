/*
 * Wraps the string as an AnnotatedString that carries no styles.
 */
package com.lorrerio.v2.commonUi.text

import androidx.compose.ui.text.AnnotatedString

fun String.toAnnotatedString(): AnnotatedString = AnnotatedString(this)
