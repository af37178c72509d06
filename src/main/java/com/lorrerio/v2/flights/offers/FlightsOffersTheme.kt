/*
 * Picks a color by theme, as extensions on Material Colors that return one value when isLight is
 * true and another when it is false. Several dark branches read MaterialTheme.colors.onSurface
 * from the current composition, not from the receiver, so the two can differ. The functions are
 * composable because of those MaterialTheme reads.
 */
package com.lorrerio.v2.flights.offers

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.lorrerio.v2.uicore.theme.EskyColor

// Both themes use the same color.
@Composable
internal fun Colors.defaultThemeColor() = if (this.isLight) Color.Gray else Color.Gray

/**
 * In dark mode this uses the palette's fixed onSurface, not the theme's onSurface that
 * subtitleColor uses.
 */
@Composable
internal fun Colors.secondaryTextColor(): Color {
    return if (this.isLight) {
        EskyColor.secondaryText
    } else {
        EskyColor.onSurface
    }
}

/**
 * The light value matches the light background from backgroundColor.
 */
@Composable
internal fun Colors.dividerColor(): Color {
    return if (this.isLight) {
        EskyColor.lightSurface
    } else {
        MaterialTheme.colors.onSurface
    }
}

@Composable
internal fun Colors.onSurfaceColor(): Color {
    return if (this.isLight) {
        EskyColor.onSurface
    } else {
        MaterialTheme.colors.onSurface
    }
}

@Composable
internal fun Colors.highlightColor(): Color {
    return if (this.isLight) {
        EskyColor.highlight
    } else {
        MaterialTheme.colors.onSurface
    }
}

@Composable
internal fun Colors.borderColor(): Color {
    return if (this.isLight) {
        EskyColor.lightBorder
    } else {
        EskyColor.darkBorder
    }
}


/**
 * Same light value as secondaryTextColor, but the dark value comes from the current MaterialTheme.
 */
@Composable
internal fun Colors.subtitleColor(): Color {
    return if (this.isLight) {
        EskyColor.secondaryText
    } else {
        MaterialTheme.colors.onSurface
    }
}

@Composable
internal fun Colors.iconColor(): Color {
    return if (this.isLight) {
        EskyColor.icon
    } else {
        MaterialTheme.colors.onSurface
    }
}

@Composable
internal fun Colors.backgroundColor(): Color {
    return if (this.isLight) {
        EskyColor.lightSurface
    } else {
        EskyColor.darkBackground
    }
}

/**
 * The dark value is plain gray rather than a palette color.
 */
@Composable
internal fun Colors.placeholderColor(): Color {
    return if (this.isLight) {
        EskyColor.placeholder
    } else {
        Color.Gray
    }
}
