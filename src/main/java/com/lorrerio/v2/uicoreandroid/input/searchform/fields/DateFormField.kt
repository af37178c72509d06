/*
 * Date fields for a search form. DateFormFieldForLocalDate turns an optional kotlinx LocalDate
 * into short display text and passes it to DateFormField. DateFormField adds a calendar icon as
 * the leading icon and hands the rest to the shared FormField. When there is no value, the
 * placeholder is shown instead.
 */
package com.lorrerio.v2.uicoreandroid.input.searchform.fields

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.DateRange
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.lorrerio.v2.uicore.input.searchform.fields.FormField
import java.time.format.DateTimeFormatter
import kotlinx.datetime.LocalDate
import kotlinx.datetime.toJavaLocalDate

@Composable
fun DateFormField(
    modifier: Modifier = Modifier,
    label: String,
    enabled: Boolean,
    placeholder: String? = null,
    value: String? = null,
    trailingIcon: (@Composable () -> Unit)? = null
) {
    // A null value falls back to the placeholder. If both are null, FormField gets null. A
    // caller's trailingIcon is passed through unchanged.
    FormField(
        modifier = modifier,
        enabled = enabled,
        leadingIcon = {
            Icon(Icons.Rounded.DateRange, contentDescription = "Date range.")
        },
        trailingIcon = trailingIcon,
        label = label,
        value = value ?: placeholder
    )
}

@Composable
fun DateFormFieldForLocalDate(
    modifier: Modifier = Modifier,
    label: String,
    enabled: Boolean,
    placeholder: String? = null,
    date: LocalDate? = null,
    trailingIcon: (@Composable () -> Unit)? = null
) {
    // A null date skips formatting, so value is null and DateFormField shows the placeholder.
    DateFormField(
        modifier = modifier,
        label = label,
        enabled = enabled,
        placeholder = placeholder,
        value = date?.let(::formatDate),
        trailingIcon = trailingIcon
    )
}

private fun formatDate(date: LocalDate): String {
    // The pattern gives a two-digit day, the short month name and the short weekday in
    // parentheses. No locale is passed, so the names follow the JVM default locale. A new
    // formatter is built on every call.
    return DateTimeFormatter.ofPattern("dd MMM (E)")
        .format(date.toJavaLocalDate())
}
